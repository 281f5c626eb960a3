/*
 * Each test starts a backend, clears the shared session and any Facebook login left by an earlier
 * test, and launches the manifest's launcher activity as the host does. Helpers tap a view and
 * settle for 100 ms, fill EditTexts, and wait for text on screen. opensMain waits for the activity
 * to finish and checks that MainActivity is what it started. Provider sign-ins go through
 * AppDriver.runStartedActivity, which plays the activity the SDK starts for a result.
 * assertSession compares the stored session with the backend's answer for the stored token.
 */
package bee.bee.worldyouthforum.ui.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.auth.User
import bee.bee.worldyouthforum.models.notification.fcmid.FCMIdRequest
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.ui.auth.fragments.RegisterFragment
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Preferences
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.host.facebook.FacebookLoginStandIn
import stubs.host.google.GoogleSignInStandIn

/**
 * The sign-in jobs as a user runs them: AuthActivity from the launcher against the replacement
 * backend; Google and Facebook through their SDKs up to the stand-ins in stubs/host.
 */
@RunWith(RobolectricTestRunner::class)
class AuthJobsTest {

    private lateinit var server: BackendServer
    private val app get() = AppDriver.app

    @Before
    fun start() {
        server = AppDriver.startBackend()
        // Preferences.prefs is shared by the whole run, so every test starts with the session
        // cleared.
        Preferences.prefs.logout()
        // Logs out of Facebook only when an earlier test has initialized the SDK.
        if (FacebookSdk.isInitialized()) LoginManager.getInstance().logOut()
    }

    @After
    fun stop() = server.stop()

    // ---- one test per job

    @Test
    fun splashButtonsOpenLoginAndRegister() {
        val auth = launch()
        auth.tap(R.id.btnLogin)
        assertEquals("loginFragment", AppDriver.destination(auth))
        // Going back through the dispatcher returns to the splash before Register is tapped.
        auth.onBackPressedDispatcher.onBackPressed()
        AppDriver.settle(100)
        auth.tap(R.id.btnRegister)
        assertEquals("registerFragment", AppDriver.destination(auth))
    }

    @Test
    fun loginStoresTheSessionAndOpensMain() {
        val auth = launch().apply { tap(R.id.btnLogin) }
        auth.fill(R.id.etEmail to "demo@wyf.test", R.id.etPassword to "password123")
        auth.tap(R.id.btnLogin)
        auth.opensMain()
        assertSession("demo@wyf.test", "Demo User")
    }

    @Test
    fun registerShowsSuccessThenMainOnce() {
        val auth = launch().apply { tap(R.id.btnRegister) }
        auth.fill(R.id.etName to "Ann Example", R.id.etEmail to "ann@wyf.test",
            R.id.etPassword to "secret123", R.id.etRePassword to "secret123")
        auth.tap(R.id.btnRegister)
        auth.waitFor(app.getString(R.string.register_success_title))
        assertSession("ann@wyf.test", "Ann Example")
        auth.tap(R.id.btnGoHome)
        auth.opensMain()
        AppDriver.waitUntil("the pause to stop", 1000) { // not left sleeping its three seconds
            // Scans the stack of every live thread for a frame whose class name starts with
            // RegisterFragment's, which includes its inner classes and lambdas. The wait passes
            // when none is left within 1000 ms.
            Thread.getAllStackTraces().keys.none { t -> t.stackTrace.any { it.className.startsWith(RegisterFragment::class.java.name) } }
        }
        AppDriver.settle(3300) // past the pause, which no longer opens MainActivity a second time
        // opensMain has already taken MainActivity off the shadow's queue, so null means nothing
        // else was started.
        assertNull(shadowOf(auth).nextStartedActivity)
    }

    @Test
    fun forgetPasswordOpensFromLogin() {
        val auth = launch().apply { tap(R.id.btnLogin) }
        auth.tap(R.id.btnForgetPassword)
        assertEquals("forgetPasswordFragment", AppDriver.destination(auth))
        auth.waitFor(app.getString(R.string.forget_password_title))
    }

    @Test
    fun googleSignInStoresTheSession() {
        GoogleSignInStandIn.signedIn("ada@gmail.test", "Ada Lovelace")
        val auth = launch().apply { tap(R.id.btnLogin) }
        auth.tap(R.id.btnGoogle)
        AppDriver.runStartedActivity(auth)
        auth.opensMain()
        assertSession("ada@gmail.test", "Ada Lovelace")
    }

    @Test
    fun facebookSignInStoresTheSession() {
        FacebookLoginStandIn.loggedIn("bob@facebook.test", "Bob Builder")
        // Facebook is started from the register screen and Google from login, so both screens'
        // provider buttons are used.
        val auth = launch().apply { tap(R.id.btnRegister) }
        auth.tap(R.id.btnFacebook)
        AppDriver.runStartedActivity(auth)
        auth.opensMain()
        assertSession("bob@facebook.test", "Bob Builder")
    }

    // ---- the rules and error paths they rest on

    @Test
    fun loginFormChecksKeepTheRequestBack() {
        val auth = launch().apply { tap(R.id.btnLogin) }
        // Each triple is email, password and the expected message; the last password, passwor, has
        // 7 characters.
        listOf(
            Triple("", "", "Fill all required fields"),
            Triple("demo@wyf", "password123", "please enter a valid email"),
            Triple("demo@wyf.test", "passwor", "password should contain more than 8 characters"),
        ).forEach { (email, password, message) ->
            auth.fill(R.id.etEmail to email, R.id.etPassword to password)
            auth.tap(R.id.btnLogin)
            auth.waitFor(message)
        }
        assertSignedOut(auth)
    }

    @Test
    fun registerFormChecksIncludeTheRepeatedPassword() {
        val auth = launch().apply { tap(R.id.btnRegister) }
        auth.tap(R.id.btnRegister)
        auth.waitFor("Fill all required fields")
        auth.fill(R.id.etEmail to "cy@wyf.test", R.id.etPassword to "secret123", R.id.etRePassword to "secret123")
        auth.tap(R.id.btnRegister)
        auth.waitFor("Please enter your name")
        // Only the name and the repeat are filled again. The other fields keep their text, so the
        // secret123 against secret124 mismatch is the one error left.
        auth.fill(R.id.etName to "Cy", R.id.etRePassword to "secret124")
        auth.tap(R.id.btnRegister)
        auth.waitFor("please enter the same password")
        assertSignedOut(auth)
    }

    @Test
    fun backendMessagesShowForAWrongPasswordAndATakenEmail() {
        val login = launch().apply { tap(R.id.btnLogin) }
        login.fill(R.id.etEmail to "demo@wyf.test", R.id.etPassword to "password999")
        login.tap(R.id.btnLogin)
        login.waitFor("These credentials do not match our records.")
        assertSignedOut(login)
        // A second launch builds a new activity, so the register check starts from a fresh splash.
        val register = launch().apply { tap(R.id.btnRegister) }
        register.fill(R.id.etName to "Demo Again", R.id.etEmail to "demo@wyf.test",
            R.id.etPassword to "secret123", R.id.etRePassword to "secret123")
        register.tap(R.id.btnRegister)
        register.waitFor("The email has already been taken.")
        assertSignedOut(register)
    }

    @Test
    fun cancelledOrFailedProviderSignInShowsItsMessage() {
        val register = launch().apply { tap(R.id.btnRegister) }
        GoogleSignInStandIn.next = GoogleSignInStandIn.Outcome.CANCEL
        register.tap(R.id.btnGoogle)
        AppDriver.runStartedActivity(register)
        register.waitFor("12501") // GoogleSignInStatusCodes.SIGN_IN_CANCELLED
        FacebookLoginStandIn.next = FacebookLoginStandIn.Outcome.CANCEL
        register.tap(R.id.btnFacebook)
        AppDriver.runStartedActivity(register)
        register.waitFor("Canceled")
        assertSignedOut(register)
        val login = launch().apply { tap(R.id.btnLogin) }
        FacebookLoginStandIn.next = FacebookLoginStandIn.Outcome.FAIL
        login.tap(R.id.btnFacebook)
        AppDriver.runStartedActivity(login)
        login.waitFor("Facebook is not reachable")
        assertSignedOut(login)
    }

    // ---- helpers

    private fun launch(): FragmentActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // The cast requires the launcher activity to be a FragmentActivity, which
        // AppDriver.destination also needs.
        return Robolectric.buildActivity(type, launcher.setClassName(app, info.name)).setup().get().also { AppDriver.idle() } as FragmentActivity
    }

    private fun Activity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // 100 ms is enough for navigation and form checks; waits for the backend go through
        // waitFor.
        AppDriver.settle(100)
    }

    private fun Activity.fill(vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }

    /**
     * Matches a substring of any visible text, so a message inside a longer line still counts.
     */
    private fun Activity.waitFor(text: String) =
        AppDriver.waitUntil("\"$text\" on screen") { AppDriver.texts(this).any { text in it } }

    private fun Activity.opensMain() {
        AppDriver.waitUntil("AuthActivity to finish") { isFinishing }
        // nextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next activity that was started.
        assertEquals(MainActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className)
    }

    private fun assertSignedOut(auth: Activity) {
        // Settling first gives a late answer time to arrive before the session is checked.
        AppDriver.settle(200)
        assertFalse(auth.isFinishing)
        // An empty token means no session was stored.
        assertEquals("", Preferences.prefs.prefsToken)
    }

    /** The stored session is the one the backend holds for its token. */
    private fun assertSession(email: String, name: String) = with(Preferences.prefs) {
        // Calls updateToken with an empty FCM id and the stored token, then reads the session from
        // its answer; body()!! throws if the backend answers with an error.
        val data = runBlocking { ApiClient.api.updateToken(FCMIdRequest(""), prefsToken) }.body()!!.data
        // The user built from the stored fields must equal the backend's user for that token.
        assertEquals(User(prefsUserId, prefsFullName, prefsUserEmail, prefsUserAvatar), data.user)
        // Token and expiry are compared as one pair, so a mismatch shows both values.
        assertEquals("${data.tokenType} ${data.accessToken}" to data.expiresAt, prefsToken to prefsTokenExpiration)
        assertEquals(email to name, data.user.email to data.user.name)
    }
}
