/*
 * Holds the poll id and nullable poll title passed to the one-poll screen as navigation arguments.
 * toBundle writes them under "pollId" and "pollTitle", and fromBundle reads those same keys back.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class OnePollFragmentArgs(
    val pollId: Int,
    val pollTitle: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("pollId", this.pollId)
        result.putString("pollTitle", this.pollTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnePollFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any values are read.
            bundle.classLoader = OnePollFragmentArgs::class.java.classLoader
            val __pollId : Int
            if (bundle.containsKey("pollId")) {
                __pollId = bundle.getInt("pollId")
            } else {
                throw IllegalArgumentException("Required argument \"pollId\" is missing and does not have an android:defaultValue")
            }
            val __pollTitle : String?
            if (bundle.containsKey("pollTitle")) {
                __pollTitle = bundle.getString("pollTitle")
            } else {
                // The key must be present even though its stored value may be null.
                throw IllegalArgumentException("Required argument \"pollTitle\" is missing and does not have an android:defaultValue")
            }
            return OnePollFragmentArgs(__pollId, __pollTitle)
        }
    }
}
