/*
 * Runs the login screen. It validates email and password and asks AuthViewModel to sign in by
 * form, Google or Facebook. It then reacts to the view model's login and social LiveData through
 * the same handlers: LOADING shows a progress dialog, SUCCESS stores the user and token in
 * Preferences and swaps the activity for MainActivity, and ERROR or FAILURE show a snackbar.
 * Google and Facebook results return through onActivityResult. setListener reads binding and
 * viewLifecycleOwner, so it must run while the fragment's view exists.
 */
package bee.bee.worldyouthforum.ui.auth.fragments

import android.content.Intent
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.BaseApplication
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentLoginBinding
import bee.bee.worldyouthforum.models.auth.AuthResponse
import bee.bee.worldyouthforum.models.auth.login.LoginBody
import bee.bee.worldyouthforum.repositories.AuthRepository
import bee.bee.worldyouthforum.ui.auth.AuthViewModel
import bee.bee.worldyouthforum.ui.auth.AuthViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.EditTextHelper
import bee.bee.worldyouthforum.utiles.EditTextModel
import bee.bee.worldyouthforum.utiles.EmailValidator
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource

import com.google.android.gms.auth.api.signin.GoogleSignIn

@ActivityFragmentAnnoation(contentId = R.layout.fragment_login)
class LoginFragment : BaseFragment<FragmentLoginBinding>() {


    /**
     * Created lazily on first use; BaseApplication.baseApp must already be set by then, or reading
     * it throws.
     */
    private val authViewModel: AuthViewModel by viewModels {
        AuthViewModelProviderFactory(BaseApplication.baseApp, AuthRepository())
    }

    override fun setListener() {
        binding!!.btnForgetPassword.setOnClickListener{
            findNavController().navigate(R.id.action_loginFragment_to_forgetPasswordFragment)
        }

        binding!!.btnLogin.setOnClickListener{
            hideKeyboard(this@LoginFragment)
            Log.d(getTAG(), "setListener: ${Preferences.prefs.prefsFCMId}")
            // The body is built before validation, so the fields are read on every tap, but only a
            // form that passes formValidation reaches doLogin.
            val loginBody = LoginBody(
                EditTextHelper.getTxt(binding!!.etEmail),
                EditTextHelper.getTxt(binding!!.etPassword),
                Preferences.prefs.prefsFCMId
            )
            if(formValidation(binding!!))
                authViewModel.doLogin(loginBody)
        }

        binding!!.btnGoogle.setOnClickListener{
            authViewModel.googleLogin(this@LoginFragment)
        }
        binding!!.btnFacebook.setOnClickListener{
            // Passes the view model's own callbackManager, the same instance onActivityResult
            // forwards results to, so the Facebook reply reaches this login.
            authViewModel.facebookLogin(this@LoginFragment, authViewModel.callbackManager)
        }


        // ERROR and FAILURE are handled alike; because the social observer below uses the same
        // handlers, a Google or Facebook sign-in ends in MainActivity exactly as the form does.
        authViewModel.login.observe(viewLifecycleOwner) { resource ->
            when(resource.status){

                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.SUCCESS -> successResponseHandler(resource)

                Resource.Status.ERROR -> errorAndFailedResponseHandler(resource)

                Resource.Status.FAILURE -> errorAndFailedResponseHandler(resource)
            }

        }

        authViewModel.social.observe(viewLifecycleOwner){ resource ->
            when(resource.status){

                Resource.Status.LOADING -> showProgressDialog()

                Resource.Status.SUCCESS -> successResponseHandler(resource)

                Resource.Status.ERROR -> errorAndFailedResponseHandler(resource)

                Resource.Status.FAILURE -> errorAndFailedResponseHandler(resource)
            }


        }
    }

    override fun getTAG(): String =javaClass.name

    /**
     * Every result is passed to the Facebook callback manager. Only request code RC_SIGN_IN is also
     * read as a Google sign-in result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(getTAG(), "onActivityResult: $requestCode")

        // Pass the activity result back to the Facebook SDK
        authViewModel.callbackManager.onActivityResult(requestCode, resultCode, data)


        if(requestCode == AuthViewModel.RC_SIGN_IN) {
            // The returned Task may hold a failed sign-in; resolving it is left to
            // handleSignInResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            Log.d(getTAG(), "onActivityResult: Sam")
            authViewModel.handleSignInResult(task)
        }

    }

    override fun initialization() {
    }

    /**
     * Returns false after showing one snackbar, or true when every check passes.
     */
    private fun formValidation(binding: FragmentLoginBinding): Boolean {

        // Only when both fields are empty; if just one is empty, the per-field checks below report
        // it instead.
        if (EditTextHelper.isEmpty(binding.etEmail) && EditTextHelper.isEmpty(binding.etPassword)) {
            showErrorSnackBar(
                binding.layout,
                "Fill all required fields ",
                true
            )
            return false
        }


        // Each model pairs a field with its empty message, its invalid message and a predicate.
        // The password predicate accepts a length of exactly 8: "abcdefgh" passes and "abcdefg"
        // fails.
        val editTextArray = listOf(
            EditTextModel(binding.etEmail, "Please enter your email", "please enter a valid email", { EmailValidator.isEmailValid(EditTextHelper.getTxt(it)) }),
            EditTextModel(binding.etPassword,"Please enter your password", "password should contain more than 8 characters", { EditTextHelper.getTxt(it).length >= 8 }),
        )


        // An empty string means the form is valid; any other text is the message to show.
        val msg = EditTextHelper.isFromValid(editTextArray)
        if (msg.isNotEmpty()) {
            showAuthErrorSnackBar(binding.root, msg)
            return false
        }

        return true
    }

    private fun successResponseHandler(resource: Resource<AuthResponse>) {
        dismissProgressDialog()
        // Without response data nothing is stored and the user stays on this screen
        val data = resource.data?.data ?: return
        // The token is stored as type and access token joined by a space, so tokenType "Bearer"
        // and accessToken "abc" give "Bearer abc". A null expiresAt is stored as an empty string.
        Preferences.prefs.apply {
            prefsUserId = data.user.id
            prefsFullName = data.user.name
            prefsUserEmail = data.user.email
            prefsUserAvatar = data.user.avatar
            prefsToken = "${data.tokenType} ${data.accessToken}"
            prefsTokenExpiration = data.expiresAt ?: ""
        }
        // Finishing the hosting activity keeps the auth screens out of the way, so Back from
        // MainActivity does not return to login.
        requireActivity().apply {
            startActivity(Intent(requireActivity(), MainActivity::class.java))
            finish()
        }
    }

    private fun errorAndFailedResponseHandler(resource: Resource<AuthResponse>) {
        dismissProgressDialog()
        // A null message shows an empty snackbar; the message is also logged as an error.
        showErrorSnackBar(binding!!.layout, resource.message?: "", true)
        Log.e(getTAG(), "error message: ${resource.message}")
    }
}
