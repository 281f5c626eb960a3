/*
 * Holds this screen's navigation: toSpeakersFragment builds argument-free directions for the
 * to_speakersFragment action, and the private constructor leaves only the companion usable.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import bee.bee.worldyouthforum.R

class MyAgendaFragmentDirections private constructor() {
    companion object {
        fun toSpeakersFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_speakersFragment)
    }
}
