/*
 * Drives the sign-in screen: email login, registration, and social sign-in through Facebook or
 * Google. Each flow puts its Resource into its own LiveData for the UI to observe. Each request
 * first posts a loading state and then the repository result. A repository exception is caught
 * without a new value, so loading stays the last state. Both social flows end in doSocialAuth, so
 * their outcomes, including cancel and errors, land in social. Google needs the fragment to
 * forward its RC_SIGN_IN result to handleSignInResult, and Facebook needs the activity result fed
 * to the CallbackManager passed in.
 */
package bee.bee.worldyouthforum.ui.auth

import android.app.Application
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bee.bee.worldyouthforum.models.auth.AuthResponse
import bee.bee.worldyouthforum.models.auth.login.LoginBody
import bee.bee.worldyouthforum.models.auth.register.RegisterBody
import bee.bee.worldyouthforum.models.auth.social.SocialAuthBody
import bee.bee.worldyouthforum.repositories.AuthRepository
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

class AuthViewModel(
    val app: Application,
    private val repo: AuthRepository
) : AndroidViewModel(app) {

    /**
     * Writable holders that only this class sets; views observe them through the read-only login,
     * register and social properties below.
     */
    private val _login = MutableLiveData<Resource<AuthResponse>>()
    private val _register = MutableLiveData<Resource<AuthResponse>>()
    private val _social = MutableLiveData<Resource<AuthResponse>>()

    val login: LiveData<Resource<AuthResponse>>
        get() = _login

    val register: LiveData<Resource<AuthResponse>>
        get() = _register

    val social: LiveData<Resource<AuthResponse>>
        get() = _social

    /**
     * viewModelScope runs on the main thread, so value is set directly, and the coroutine is
     * cancelled when the ViewModel is cleared.
     */
    fun doLogin(body: LoginBody) = viewModelScope.launch {
        _login.value = Resource.loading(null)
        try {
            _login.value = repo.login(body)
        }catch (e: Exception){
            Log.d(TAG, "doLogin: "+e)
        }
    }

    /**
     * Same pattern as doLogin: a failure in the repository leaves register showing loading.
     */
    fun doRegister(body: RegisterBody) = viewModelScope.launch {
        _register.value = Resource.loading(null)
        try {
            _register.value = repo.register(body)
        }catch (e: Exception){

        }
    }

    /**
     * Setting value directly needs the main thread, which is why the Google path switches to
     * Dispatchers.Main before calling this.
     */
    fun doSocialAuth(body: SocialAuthBody) = viewModelScope.launch {
        _social.value = Resource.loading(null)
        try {
            _social.value = repo.socialAuth(body)
        }catch (e: Exception){
            Log.d(TAG, "doSocialAuth: "+e.message)

        }
    }


//    facebook
    val callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Registers the result callback on the manager the caller passes, not on this class's
     * callbackManager field unless that one is handed in. On success it makes a /me request, but
     * only the access token is forwarded to the backend.
     */
    fun facebookLogin(
        fragment: Fragment,
        callbackManager: CallbackManager?
    ){
        LoginManager
            .getInstance()
            .logInWithReadPermissions(
            fragment, listOf(
                "email",
                "public_profile"
            )
        );

        Log.d(TAG, "facebookLogin: "+ Preferences.prefs.prefsFCMId)
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    val accessToken = loginResult.accessToken
                    val request = GraphRequest.newMeRequest(
                        accessToken
                    ) { `object`, response ->
                        //Handle here success response
                        Log.d(TAG, "onSuccess: "+ Preferences.prefs.prefsFCMId)
                        // This is the token the login produced, read back from the Graph request;
                        // the non-null assertions throw if the response or its token is missing.
                        val token: String = response!!.request.accessToken!!.token
                        doSocialAuth(SocialAuthBody(
                            provider = "facebook",
                            accessToken = token,
                            fcm_token = Preferences.prefs.prefsFCMId
                        ))
                    }

                    // Limits the /me response to the id, name and email fields.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,email")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    _social.value = Resource.failed("Canceled")
                }

                override fun onError(error: FacebookException) {
                    // An authorization error while a token is still present is handled by logging
                    // out and asking the user to retry. In every error case, social still receives
                    // a failed state below.
                    if (error is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                            Toast.makeText(
                                fragment.requireContext(),
                                "User logged in as different Facebook user.Please try again now",
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                    _social.value = Resource.failed(error.message.toString())
                }
            })
    }


    /**
     * Revokes the app's permissions with a DELETE on /me/permissions and logs out locally only
     * after that request completes; it does nothing when there is no current token.
     */
    fun disconnectFromFacebook() {
        if (AccessToken.getCurrentAccessToken() == null) {
            return  // already logged out
        }
        GraphRequest(
            AccessToken.getCurrentAccessToken(), "/me/permissions/",
            null, HttpMethod.DELETE,
            GraphRequest.Callback { LoginManager.getInstance().logOut() }
        ).executeAsync()
    }



//    Google
    var mGoogleSignInClient: GoogleSignInClient
    /**
     * Requests the email scope on top of the default sign-in; used only for the client built in
     * init.
     */
    private val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestEmail()
        .build()
    /**
     * Builds the Google client with the application context and initialises the Facebook SDK
     * before LoginManager or AccessToken are used.
     */
    init {
        mGoogleSignInClient = GoogleSignIn.getClient(app, gso)
        FacebookSdk.sdkInitialize(app) // no merged library manifest runs Facebook's init provider
    }

    /**
     * Posts loading first, then starts Google's sign-in screen with a client bound to the
     * fragment's activity. The result arrives in the fragment's onActivityResult under RC_SIGN_IN.
     */
    fun googleLogin(fragment: Fragment){
        _social.value = Resource.loading(null)
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        val googleSignInClient = GoogleSignIn.getClient(fragment.requireActivity(), gso)
        val signInIntent = googleSignInClient.signInIntent
        fragment.startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * getResult throws ApiException for a failed or cancelled sign-in, which ends up as a failed
     * state at the bottom. On success the token fetch blocks on the network, so it runs on IO and
     * returns to Main for doSocialAuth.
     */
    fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val extras = Bundle()
                    // The "oauth2:" prefix asks for an OAuth2 access token for the email and
                    // profile scopes.
                    val accessToken = GoogleAuthUtil.getToken(
                        getApplication(),
                        account.account,
                        "oauth2:email profile",
                        extras
                    )
                    Log.d(TAG, "accessToken:$accessToken")


                    withContext(Dispatchers.Main) {
                        Log.d(TAG, "handleSignInResult: "+ Preferences.prefs.prefsFCMId)
                        doSocialAuth(SocialAuthBody(
                            provider = "google",
                            accessToken = accessToken,
                            fcm_token = Preferences.prefs.prefsFCMId
                        ))
                    }
                } catch (e: IOException) {
                    // still on the IO dispatcher here, so post instead of set
                    _social.postValue(Resource.failed(e.message.toString()))

                } catch (e: GoogleAuthException) {
                    // Same handling as the IOException case, posted from the IO thread.
                    _social.postValue(Resource.failed(e.message.toString()))
                }
            }


        } catch (e: ApiException) {
            _social.value = Resource.failed(e.message.toString())

        }
    }

    /**
     * RC_SIGN_IN must match the request code the fragment checks before calling
     * handleSignInResult.
     */
    companion object{
        const val RC_SIGN_IN = 101
        const val TAG = "AuthViewModel"
    }
}
