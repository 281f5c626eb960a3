/*
 * Lets the ViewModel framework build EditProfileViewModel with the repository given here; each
 * create call makes a new view model that shares the same repo.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu.nested_fragments.edit_profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import bee.bee.worldyouthforum.repositories.EditProfileRepository

@Suppress("UNCHECKED_CAST")
class EditProfileViewModelProviderFactory(private val repo: EditProfileRepository) :
    ViewModelProvider.Factory {
    /**
     * Builds EditProfileViewModel for any class it can be assigned to. Any other class throws
     * IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(EditProfileViewModel::class.java)) {
            // The unchecked cast holds because T is assignable from EditProfileViewModel.
            return EditProfileViewModel(repo) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
