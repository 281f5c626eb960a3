/*
 * Creates NotificationViewModel from the held application and repository when the requested class
 * is NotificationViewModel or one of its supertypes. Any other class throws
 * IllegalArgumentException.
 */
package bee.bee.worldyouthforum.ui.main.fragments.notification

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import bee.bee.worldyouthforum.repositories.NotificationRepository

class NotificationViewModelProviderFactory(val app: Application, val repo: NotificationRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            return NotificationViewModel(
                app, repo
            ) as T
        } else throw IllegalArgumentException("Unknown class name")
    }
}
