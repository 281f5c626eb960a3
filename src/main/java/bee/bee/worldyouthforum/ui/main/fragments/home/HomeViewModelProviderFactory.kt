/*
 * Builds HomeViewModel with its application and repository, which the no-argument default factory
 * cannot supply.
 */
package bee.bee.worldyouthforum.ui.main.fragments.home

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import bee.bee.worldyouthforum.repositories.HomeFragmentRepository

class HomeViewModelProviderFactory(val app: Application, private val repo: HomeFragmentRepository) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return  HomeViewModel(app,repo) as T
        }
        // Any other requested class is rejected instead of being created.
        throw IllegalArgumentException("Unknown class name")
    }
}
