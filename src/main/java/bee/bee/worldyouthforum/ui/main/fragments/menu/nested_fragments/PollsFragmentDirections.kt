/*
 * Builds the navigation action from the polls screen to a single poll, packing the poll's id and
 * title into a Bundle under fixed keys.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import bee.bee.worldyouthforum.R

class PollsFragmentDirections private constructor() {
  private data class ToOnePollFragment(
    public val pollId: Int,
    public val pollTitle: String?,
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.to_onePollFragment

    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("pollId", this.pollId)
        // A null title is stored under "pollTitle" as a null value.
        result.putString("pollTitle", this.pollTitle)
        return result
      }
  }

  public companion object {
    public fun toOnePollFragment(pollId: Int, pollTitle: String?): NavDirections =
        ToOnePollFragment(pollId, pollTitle)
  }
}
