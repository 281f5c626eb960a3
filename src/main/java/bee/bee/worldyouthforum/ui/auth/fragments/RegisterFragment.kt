/*
 * Drives the sign-up screen: it reads the name, email and password fields, validates them, and
 * asks the shared AuthViewModel to register with those values plus the stored FCM id, or to start
 * a Google or Facebook sign-in. Results come back through two LiveData streams, register and
 * social, each observed for the view's lifetime. Loading shows a progress dialog, and error or
 * failure shows a snackbar. On success both paths copy the user and token into Preferences, but
 * form registration first shows a success panel and opens MainActivity after a pause or on Go
 * home, while social sign-in opens it at once. Activity results are routed back into the view
 * model for the Facebook and Google flows.
 */
package bee.bee.worldyouthforum.ui.auth.fragments

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.base.BaseApplication
import bee.bee.worldyouthforum.base.fragment.ActivityFragmentAnnoation
import bee.bee.worldyouthforum.base.fragment.BaseFragment
import bee.bee.worldyouthforum.databinding.FragmentRegisterBinding
import bee.bee.worldyouthforum.models.auth.AuthResponse
import bee.bee.worldyouthforum.models.auth.register.RegisterBody
import bee.bee.worldyouthforum.repositories.AuthRepository
import bee.bee.worldyouthforum.ui.auth.AuthViewModel
import bee.bee.worldyouthforum.ui.auth.AuthViewModelProviderFactory
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.EditTextHelper
import bee.bee.worldyouthforum.utiles.EditTextHelper.getTxt
import bee.bee.worldyouthforum.utiles.EditTextHelper.isEmpty
import bee.bee.worldyouthforum.utiles.EditTextModel
import bee.bee.worldyouthforum.utiles.EmailValidator
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource
import com.google.android.gms.auth.api.signin.GoogleSignIn
import java.util.concurrent.Executors

@ActivityFragmentAnnoation(contentId = R.layout.fragment_register)
class RegisterFragment : BaseFragment<FragmentRegisterBinding>() {

    override fun getTAG(): String = javaClass.name
    /**
     * Built lazily by the factory on first access, so one instance serves the click handlers, the
     * observers and onActivityResult; its callbackManager is the one handed to facebookLogin and
     * later fed results.
     */
    private val authViewModel by viewModels<AuthViewModel> {
        AuthViewModelProviderFactory(BaseApplication.baseApp, AuthRepository())
    }
    override fun initialization() {
    }


    override fun setListener() {

        binding!!.apply {

            btnRegister.setOnClickListener {
                hideKeyboard(this@RegisterFragment)

                val name = etName.getTxt()
                val email = etEmail.getTxt()
                val password = etPassword.getTxt()
                // Read from Preferences at click time, so whatever id is stored then is sent along
                // with the form values.
                val firebaseToken = Preferences.prefs.prefsFCMId
                val registerBody =
                    RegisterBody(name, email, password, firebaseToken)


                // The body is built before validation but sent only when the form passes; a failed
                // check leaves the view model untouched and shows a snackbar instead.
                if (formValidation(this)) {
                    authViewModel.doRegister(registerBody)

                }


            }

            btnGoogle.setOnClickListener {
                authViewModel.googleLogin(this@RegisterFragment)

            }

            btnFacebook.setOnClickListener {

                authViewModel.facebookLogin(this@RegisterFragment, authViewModel.callbackManager)
            }

            // Form registration success goes to the success-panel handler, not the
            // immediate-navigation one; ERROR and FAILURE are handled alike.
            authViewModel.register.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        showProgressDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        successResponseHandlerWithLayoutSuccess(it)
                    }
                    Resource.Status.ERROR -> {
                        errorAndFailedResponseHandler(it)
                    }
                    Resource.Status.FAILURE -> {
                        errorAndFailedResponseHandler(it)
                    }
                }
            })


            // Google and Facebook results arrive here; on SUCCESS the user goes straight to
            // MainActivity without the success panel.
            authViewModel.social.observe(viewLifecycleOwner, Observer {
                when (it.status) {
                    Resource.Status.LOADING -> {

                        showProgressDialog()
                    }
                    Resource.Status.SUCCESS -> {

                        successResponseHandler(it)
                    }
                    Resource.Status.ERROR -> {
                        errorAndFailedResponseHandler(it)
                    }
                    Resource.Status.FAILURE -> {
                        errorAndFailedResponseHandler(it)
                    }
                }
            })
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(getTAG(), "onActivityResult: $requestCode")

        // Every result goes to the callback manager first, whatever its request code, before the
        // Google check below.
        authViewModel.callbackManager.onActivityResult(requestCode, resultCode, data)
        // Only results with request code RC_SIGN_IN are read as a Google sign-in result; any other
        // code is handed to the callback manager alone.
        if (requestCode == AuthViewModel.RC_SIGN_IN) {
            Log.d(getTAG(), "onActivityResult: Sam")
            // The Task is handed over as it is; reading its account or error is left to
            // handleSignInResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            authViewModel.handleSignInResult(task)

        }
    }

    private fun formValidation(binding: FragmentRegisterBinding): Boolean {
        val layout = binding.layout

        // The nested checks reach the generic message only when all four fields are empty; if any
        // one has text, the per-field checks below decide instead.
        if (binding.etName.isEmpty()) {
            if (binding.etEmail.isEmpty()) {
                if (binding.etPassword.isEmpty()) {
                    if (binding.etRePassword.isEmpty()) {
                        showErrorSnackBar(
                            layout,
                            "Fill all required fields ",
                            true
                        )
                        return false
                    }
                }
            }
        }

        // Each model pairs a field with an empty-field message, an invalid message and a rule. The
        // name rule always returns true. For example, password "abcdefgh" has length 8 and passes,
        // while "abcdefg" has 7 and fails. The repeat field passes only if its text equals the
        // password text exactly.
        val inputFormModelList: List<EditTextModel> = listOf(
            EditTextModel(binding.etName, "Please enter your name", "") {
                true
            },
            EditTextModel(
                binding.etEmail,
                "Please enter your email",
                "please enter a valid email"
            ) {
                EmailValidator.isEmailValid(it.getTxt())
            },
            EditTextModel(
                binding.etPassword,
                "Please enter your password",
                "password should contain more than 8 characters"
            ) {
                it.getTxt().length >= 8

            },
            EditTextModel(
                binding.etRePassword,
                "Please enter your confirmation password correctly",
                "please enter the same password"
            ) {
                it.getTxt() == binding.etPassword.getTxt()
            },

            )
        // An empty string means the form passed; any other string is the message to show, and it
        // goes on the root view rather than on layout.
        val msg = EditTextHelper.isFromValid(inputFormModelList)
        if (msg.isNotEmpty()) {
            showAuthErrorSnackBar(
                binding.root,
                msg
            )
            return false
        } else {
            return true
        }

    }


    /**
     * Used for social sign-in. If resource.data is null, only the dialog is dismissed; otherwise
     * the user fields and token are written to Preferences and MainActivity replaces the current
     * activity.
     */
    private fun successResponseHandler(resource: Resource<AuthResponse>) {


        dismissProgressDialog()

        val prefs = Preferences.prefs

        resource.data?.let { authResponse ->


            authResponse.data.let { data ->
                data.user.let { user ->

                    prefs.prefsUserId = user.id
                    prefs.prefsFullName = user.name
                    prefs.prefsUserEmail = user.email
                    prefs.prefsUserAvatar = user.avatar

                }

                // Stored as type and token joined by one space, so tokenType "Bearer" with
                // accessToken "abc" gives "Bearer abc"; a null expiresAt is saved as an empty
                // string.
                prefs.prefsToken = data.tokenType + " " + data.accessToken

                prefs.prefsTokenExpiration = data.expiresAt ?: ""


                requireActivity().startActivity(
                    Intent(
                        requireActivity(),
                        MainActivity::class.java
                    )
                )
                // Finishing the host activity takes it off the back stack, so Back from
                // MainActivity does not return to it.
                requireActivity().finish()

            }
        }
    }

    /**
     * Serves both ERROR and FAILURE; a null message becomes an empty snackbar text.
     */
    private fun errorAndFailedResponseHandler(resource: Resource<AuthResponse>) {

        dismissProgressDialog()
        binding!!.layout.let { view ->
            showErrorSnackBar(
                view,
                resource.message ?: "",
                true
            )
        }
    }

    /**
     * Used for form registration. Saves the same values as successResponseHandler, but skips
     * everything when authResponse.data is null, and it swaps the form for a success panel before
     * leaving.
     */
    private fun successResponseHandlerWithLayoutSuccess(resource: Resource<AuthResponse>) {

        dismissProgressDialog()

        val prefs = Preferences.prefs

        resource.data?.let { authResponse ->


            authResponse.data?.let { data ->


                data.user.let { user ->

                    prefs.prefsUserId = user.id
                    prefs.prefsFullName = user.name
                    prefs.prefsUserEmail = user.email
                    prefs.prefsUserAvatar = user.avatar
                }

                prefs.prefsToken = data.tokenType + " " + data.accessToken

                prefs.prefsTokenExpiration = data.expiresAt ?: ""


                // The form container is hidden and the success panel shown in its place until
                // MainActivity opens.
                binding!!.successLayout.root.visibility = View.VISIBLE
                binding!!.parentLinear.visibility = View.GONE

                // The runnable waits 3000 ms on a worker thread, then opens MainActivity unless
                // activity is null or finishing. activity?.isFinishing != false is true for both
                // null and true, so only a live, non-finishing activity gets through.
                val runnable: Runnable = Runnable {
                    try {
                        // The finally block runs even if the sleep is interrupted; Go home
                        // interrupts it only once it has opened MainActivity itself.
                        Thread.sleep(3000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    } finally {
                        Log.d(getTAG(), "run: ")
                        if (activity?.isFinishing != false) return@Runnable // Go home opened it already
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                MainActivity::class.java
                            )
                        )
                        requireActivity().finish()

                    }
                }

                // Create an ExecutorService for managing threads
                val executorService = Executors.newFixedThreadPool(1)

                // Submit the Runnable to the ExecutorService; its thread ends with the task
                executorService.submit(runnable)
                // shutdown lets the submitted task finish but takes no new ones, so the single
                // worker thread ends after this one run.
                executorService.shutdown()
                // Lets the user skip the 3000 ms wait; because the activity is finished before
                // shutdownNow is called, the worker's check returns early and MainActivity opens
                // only once.
                binding!!.successLayout.btnGoHome.setOnClickListener {
                    Log.d(getTAG(), "successResponseHandlerWithLayoutSuccess: ")
                    requireActivity().startActivity(
                        Intent(
                            requireActivity(),
                            MainActivity::class.java
                        )
                    )
                    requireActivity().finish()
                    executorService.shutdownNow() // stops the pause, which then finds it finishing
                }
            }
        }

    }


}
