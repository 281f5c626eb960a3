/*
 * Defines the navigation action from the home screen to a single post, carrying the post's list
 * position and the post itself as arguments. Both the class and its constructor are private, so
 * the companion function is the only public way to create the action.
 */
package bee.bee.worldyouthforum.ui.main.fragments.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.home.Posts
import java.io.Serializable

public class HomeFragmentDirections private constructor() {
  private data class ActionHomeFragmentToOnePostFragment(
    public val position: Int,
    public val post: Posts,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_homeFragment_to_onePostFragment

    @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("position", this.position)
        // The post is stored as a Parcelable if Posts implements it, and otherwise as a
        // Serializable. Any other type throws when the arguments are built.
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
  }

  public companion object {
    public fun actionHomeFragmentToOnePostFragment(position: Int, post: Posts): NavDirections =
        ActionHomeFragmentToOnePostFragment(position, post)
  }
}
