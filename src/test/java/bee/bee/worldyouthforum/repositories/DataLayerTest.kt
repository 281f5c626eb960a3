/*
 * Starts a BackendServer with port 0 before each test, points ApiClient at it so repository calls
 * go over HTTP to it, and stops it afterwards. Responses pass through the repositories and are
 * checked as Resource statuses and messages, while the Preferences cases run without the network.
 * signIn writes the token into the shared Preferences.prefs in the "<type> <token>" form, which
 * the signed-in calls need, so tests that use it depend on that shared state.
 */
package bee.bee.worldyouthforum.repositories

import android.content.Context
import android.net.ConnectivityManager
import bee.bee.worldyouthforum.models.auth.User
import bee.bee.worldyouthforum.models.auth.login.LoginBody
import bee.bee.worldyouthforum.models.auth.register.RegisterBody
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.utiles.Preferences
import bee.bee.worldyouthforum.utiles.Resource.Status
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** The repositories through ApiClient against the replacement backend. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    private lateinit var server: BackendServer
    private val auth = AuthRepository()

    @Before
    fun startBackend() {
        server = BackendServer.start(0)
        // Setting baseUrl drops the cached client, so each test talks to the server started for
        // it.
        ApiClient.baseUrl = server.baseUrl()
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun registerThenLoginHandOutTokens() = runBlocking {
        val registered = auth.register(RegisterBody("Mona Adel", "mona@example.com", "secret123", ""))
        assertEquals(Status.SUCCESS, registered.status)
        assertEquals("Mona Adel", registered.data!!.data.user.name)

        val login = auth.login(LoginBody("mona@example.com", "secret123", ""))
        assertEquals(Status.SUCCESS, login.status)
        val data = login.data!!.data
        assertEquals("Bearer", data.tokenType)
        assertTrue(data.accessToken.isNotEmpty())
        // Login returns the id that register created, so both calls reach the same account.
        assertEquals(registered.data!!.data.user.id, data.user.id)
    }

    @Test
    fun backendErrorsBecomeErrorWithTheirMessage() = runBlocking {
        val wrongPassword = auth.login(LoginBody("demo@wyf.test", "wrong-password", ""))
        assertEquals(Status.ERROR, wrongPassword.status)
        // startsWith and contains allow the message to carry more text than the backend's own
        // sentence.
        assertTrue(wrongPassword.message!!.startsWith("These credentials do not match our records."))

        val taken = auth.register(RegisterBody("Demo", "demo@wyf.test", "password123", ""))
        assertEquals(Status.ERROR, taken.status)
        assertTrue(taken.message!!.contains("The email has already been taken."))

        // Clears the token so the posts call goes out without sign-in.
        Preferences.prefs.prefsToken = ""
        val anonymous = HomeFragmentRepository().getHomePosts(1)
        assertEquals(Status.ERROR, anonymous.status)
        assertTrue(anonymous.message!!.startsWith("Unauthenticated."))
    }

    @Test
    fun pagedCallEndsWithAnEmptyPage() = runBlocking {
        signIn()
        val repo = HomeFragmentRepository()
        val sizes = (1..4).map { repo.getHomePosts(it).data!!.posts.size }
        // Example: 23 posts at 10 per page give 10, 10 and 3, then an empty page 4 that ends
        // paging.
        assertEquals(listOf(10, 10, 3, 0), sizes)
    }

    @Test
    fun offlineOrUnreachableGivesFailure() = runBlocking {
        signIn()
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the network can be restored for the unreachable case.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val offline = MenuRepository().getAllSponsorsFromApi()
        assertEquals(Status.FAILURE, offline.status)
        assertEquals("Error in connection", offline.message)

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With the network up but the server gone, the call still fails as FAILURE, and its
        // message then carries more after "Error in connection, ".
        server.stop()
        val unreachable = MenuRepository().getAllSponsorsFromApi()
        assertEquals(Status.FAILURE, unreachable.status)
        assertTrue(unreachable.message!!.startsWith("Error in connection, "))
    }

    @Test
    fun logoutRestoresTheDefaults() {
        // A fresh instance on this test's application; Preferences.prefs is shared by the whole run.
        val prefs = Preferences(RuntimeEnvironment.getApplication())
        assertEquals("", prefs.prefsToken)
        assertTrue(prefs.prefsFirstTime)
        prefs.prefsToken = "Bearer abc"
        prefs.prefsUserId = 7
        prefs.prefsFullName = "Mona"
        prefs.prefsFirstTime = false

        prefs.logout()

        assertEquals("", prefs.prefsToken)
        assertEquals(0, prefs.prefsUserId)
        assertEquals("", prefs.prefsFullName)
        assertTrue(prefs.prefsFirstTime)
    }

    @Test
    fun aStoredObjectReadsBackAsItsOwnClass() {
        val app = RuntimeEnvironment.getApplication()
        val stored = User(7, "Mona", "mona@example.com", "")
        // commit writes at once, so the value is stored before Preferences reads it back through
        // Gson.
        app.getSharedPreferences("bee.bee.wyf", Context.MODE_PRIVATE).edit().putString("user", Gson().toJson(stored)).commit()
        val read: User = Preferences(app).getFromSharedPrefs("user", User(0, "", "", ""))
        assertEquals(stored, read)
    }

    private suspend fun signIn() {
        val data = auth.login(LoginBody("demo@wyf.test", "password123", "")).data!!.data
        // Stored as tokenType, a space, then accessToken, the same form the signed-in calls send.
        Preferences.prefs.prefsToken = "${data.tokenType} ${data.accessToken}"
    }
}
