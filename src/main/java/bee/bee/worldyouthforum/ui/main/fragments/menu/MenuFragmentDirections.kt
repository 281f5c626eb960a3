/*
 * Gives one NavDirections value for each menu action, none with arguments. The private constructor
 * means the companion functions are the only way in.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import bee.bee.worldyouthforum.R

class MenuFragmentDirections private constructor() {
    companion object {
        fun toEditProfileFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_editProfileFragment)

        fun toAllSpeakersFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_allSpeakersFragment)

        fun toSponsorsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_sponsorsFragment)

        fun toPollsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_pollsFragment)

        fun toFavoritesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_favoritesFragment)

        fun toNotesFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_notesFragment)

        /**
         * MenuFragment reaches the location screen by R.id.locationFragment, not by this action
         * id.
         */
        fun toLocationFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_locationFragment)

        fun toAvatarPreviewFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_avatarPreviewFragment)

        fun toMyAgendaFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.to_myAgendaFragment)
    }
}
