/*
 * Builds MenuViewModel from the application and MenuRepository. Any other requested class throws
 * IllegalArgumentException.
 */
package bee.bee.worldyouthforum.ui.main.fragments.menu

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bee.bee.worldyouthforum.repositories.MenuRepository

@Suppress("UNCHECKED_CAST")
class MenuViewModelProviderFactory(
    val app: Application,
    private val repo: MenuRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MenuViewModel::class.java)){
            // The isAssignableFrom test above makes this unchecked cast match T.
            return MenuViewModel(app,repo) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }

}
