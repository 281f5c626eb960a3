/*
 * Lets ViewModelProvider build an AuthViewModel from the given Application and AuthRepository; a
 * request for any other class throws IllegalArgumentException.
 */
package bee.bee.worldyouthforum.ui.auth

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import bee.bee.worldyouthforum.repositories.AuthRepository

class AuthViewModelProviderFactory(
    val app: Application,
    private val authRepo: AuthRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            // The unchecked cast holds because isAssignableFrom has just confirmed that T is
            // AuthViewModel or one of its supertypes.
            return AuthViewModel(app,authRepo) as T
        }
        throw IllegalArgumentException("Unknown class name")
    }
}
