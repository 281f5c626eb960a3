/*
 * Wraps the login-to-forget-password action id in argument-free NavDirections; the private
 * constructor leaves only the companion factory.
 */
package bee.bee.worldyouthforum.ui.auth.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import bee.bee.worldyouthforum.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToForgetPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_forgetPasswordFragment)
  }
}
