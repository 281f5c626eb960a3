/*
 * Navigation action from the agenda to the speakers screen, carrying one Activity under the
 * argument key "activity". The private constructor leaves toSpeakersFragment as the only way to
 * build it, and the action id and argument bundle are supplied to the navigation controller.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.all_speakers.Activity
import java.io.Serializable

class AgendaFragmentDirections private constructor() {
  private data class ToSpeakersFragment(
    val activity: Activity
  ) : NavDirections {
    override fun getActionId(): Int = R.id.to_speakersFragment

    @SuppressLint("SyntheticAccessor")
    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check runs at runtime and tries Parcelable first, then Serializable. If Activity
        // implements neither, building the arguments throws instead of navigating.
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
  }

  companion object {
    fun toSpeakersFragment(activity: Activity): NavDirections = ToSpeakersFragment(activity)
  }
}
