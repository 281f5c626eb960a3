/*
 * Builds AgendaViewModel with the given Application and repository so the ViewModel system can
 * create it.
 */
package bee.bee.worldyouthforum.ui.main.fragments.agenda

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import bee.bee.worldyouthforum.repositories.AgendaRepository

class AgendaViewModelProviderFactory(val app: Application,
                                     val repo: AgendaRepository):ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any other requested class is rejected by the exception below.
        if (modelClass.isAssignableFrom(AgendaViewModel::class.java)){
            return AgendaViewModel(app,repo) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
