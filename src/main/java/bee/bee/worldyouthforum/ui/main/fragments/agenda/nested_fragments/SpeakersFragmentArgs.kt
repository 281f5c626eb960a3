/*
 * Carries the single required Activity argument for SpeakersFragment inside a Bundle under the key
 * "activity". toBundle stores it as Parcelable or Serializable, depending on which interface
 * Activity implements. fromBundle reads it back and throws if the key is missing, the value is
 * null, or the type implements neither interface.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda.nested_fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import bee.bee.worldyouthforum.models.all_speakers.Activity
import java.io.Serializable

data class SpeakersFragmentArgs(
    val activity: Activity
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Activity::class.java)) {
            result.putParcelable("activity", this.activity as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Activity::class.java)) {
            result.putSerializable("activity", this.activity as Serializable)
        } else {
            throw UnsupportedOperationException(Activity::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeakersFragmentArgs {
            // The bundle's class loader is set so it can unmarshal the stored Activity class.
            bundle.classLoader = SpeakersFragmentArgs::class.java.classLoader
            val __activity : Activity?
            if (bundle.containsKey("activity")) {
                if (Parcelable::class.java.isAssignableFrom(Activity::class.java) ||
                        Serializable::class.java.isAssignableFrom(Activity::class.java)) {
                    // Both storage forms are read back with the same get and cast.
                    __activity = bundle.get("activity") as Activity?
                } else {
                    throw UnsupportedOperationException(Activity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A stored null is rejected because the constructor's activity parameter is
                // non-null.
                if (__activity == null) {
                    throw IllegalArgumentException("Argument \"activity\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"activity\" is missing and does not have an android:defaultValue")
            }
            return SpeakersFragmentArgs(__activity)
        }
    }
}
