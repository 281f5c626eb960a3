/*
 * Passes a post screen's two arguments, a position and a Posts object, between a Bundle and a
 * typed value. toBundle writes them under the keys "position" and "post", and fromBundle reads the
 * same keys back, so the two must stay in step. Posts goes in as a Parcelable if it implements
 * that, otherwise as a Serializable, and otherwise the call throws.
 */
package bee.bee.worldyouthforum.ui.main.fragments.home.nested_fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import bee.bee.worldyouthforum.models.home.Posts
import java.io.Serializable

data class OnePostFragmentArgs(
        val position: Int,
        val post: Posts
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        // Parcelable is checked first, so a Posts that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Posts::class.java)) {
            result.putParcelable("post", this.post as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Posts::class.java)) {
            result.putSerializable("post", this.post as Serializable)
        } else {
            throw UnsupportedOperationException(Posts::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnePostFragmentArgs {
            // Setting the class loader lets the bundle unpack a Posts object with this app's
            // classes.
            bundle.classLoader = OnePostFragmentArgs::class.java.classLoader
            val __position : Int
            if (bundle.containsKey("position")) {
                __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __post : Posts?
            if (bundle.containsKey("post")) {
                if (Parcelable::class.java.isAssignableFrom(Posts::class.java) ||
                        Serializable::class.java.isAssignableFrom(Posts::class.java)) {
                    // bundle.get returns whichever form toBundle stored, and the cast accepts
                    // either one.
                    __post = bundle.get("post") as Posts?
                } else {
                    throw UnsupportedOperationException(Posts::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails here, because post cannot be
                // null.
                if (__post == null) {
                    throw IllegalArgumentException("Argument \"post\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return OnePostFragmentArgs(__position, __post)
        }
    }
}
