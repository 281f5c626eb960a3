/*
 * Supplies navigation directions from the edit-profile screen: one factory returns an
 * argument-free action to the avatar preview destination.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.edit_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import bee.bee.worldyouthforum.R

class EditProfileFragmentDirections private constructor() {
    companion object {
        fun toAvatarPreviewFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.to_avatarPreviewFragment)
    }
}
