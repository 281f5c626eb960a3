/*
 * Checks how MainActivity routes push notifications, its title bar and bottom bar per destination,
 * and the in-app update flow run against a Play Core fake. On a cold start a push's fields arrive
 * as flat string extras on the launching intent. A running activity instead gets a new intent
 * holding one FCMNotificationResponse under "notification", and deliver reproduces the pause,
 * newIntent, resume order. Update tests steer the fake store before or after launch, and that
 * order decides which flow the activity sees.
 */
package bee.bee.worldyouthforum.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.notification.response.FCMNotificationResponse
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.ui.auth.AuthActivity
import bee.bee.worldyouthforum.utiles.Preferences
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import stubs.host.playcore.ShadowAppUpdateManagerFactory

/** A push notification's intent, the chrome per destination and the in-app update check. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer
    /**
     * A getter, so each use reads the factory's current fake store rather than one captured once.
     */
    private val store get() = ShadowAppUpdateManagerFactory.store()
    /**
     * Snackbar text expected once a download completes.
     */
    private val downloaded = "An update has just been downloaded."

    @Before
    fun start() {
        server = AppDriver.startBackend()
        AppDriver.signIn()
    }

    /**
     * Stops the backend, then clears the stored session.
     */
    @After fun stop() = server.stop().also { Preferences.prefs.logout() }

    /** A push tapped on a cold start: its data as flat string extras. */
    private fun push(type: String, pollId: String? = "0", activityId: String? = "0") = Intent(AppDriver.app, MainActivity::class.java)
        .putExtra("type", type).putExtra("poll_id", pollId).putExtra("activity_id", activityId).putExtra("title", "Vote now")

    /** A push for the running app: one FCMNotificationResponse under "notification". */
    private fun fcm(type: String, pollId: Int? = 0, activityId: Int? = 0) = Intent(AppDriver.app, MainActivity::class.java)
        .putExtra("notification", FCMNotificationResponse("Vote now", "A message", type, pollId, activityId))

    /** Hands [intent] to the running activity as the system does: paused, new intent, resumed. */
    private fun deliver(controller: ActivityController<MainActivity>, intent: Intent) =
        controller.pause().newIntent(intent).resume().also { AppDriver.settle() }

    /**
     * Arguments of the current back stack entry; fails with a null pointer exception if the entry
     * or its arguments are missing.
     */
    private fun args(main: MainActivity) = main.navController.currentBackStackEntry!!.arguments!!
    private fun back(main: MainActivity) = main.onBackPressed().also { AppDriver.settle() }
    private fun tap(main: MainActivity, id: Int) = main.findViewById<View>(id).performClick().also { AppDriver.settle() }
    private fun chrome(main: MainActivity) = main.binding.run {
        // Compared as one list: title, back button, logout button, bottom bar, action bar.
        listOf(tvTitle.text.toString(), btnBack.isShown, btnLogout.isShown, bnv.isShown, actionBar.isShown)
    }

    @Test
    fun pushOpensItsScreenOverTheMenuOnAColdStartAndWhileRunning() {
        // The poll id arrives as the string "2" and must reach the screen as the int 2, with the
        // push title as pollTitle.
        val controller = AppDriver.launchMain(push("poll", pollId = "2"))
        val main = controller.get()
        assertEquals("onePollFragment", AppDriver.destination(main))
        assertEquals(2, args(main).getInt("pollId"))
        assertEquals("Vote now", args(main).getString("pollTitle"))
        deliver(controller, fcm("announcement"))
        assertEquals("announcementFragment", AppDriver.destination(main))
        back(main)
        // Back from the push's screen lands on the menu, so that screen was opened over
        // menuFragment.
        assertEquals("menuFragment", AppDriver.destination(main))
    }

    @Test
    fun eachPushTypeRoutesToItsScreenAndAMalformedOneNowhere() {
        // A poll id that is not a number opens nothing, leaving the start screen.
        assertEquals("homeFragment", AppDriver.destination(AppDriver.launchMain(push("poll", pollId = "two")).get()))
        val controller = AppDriver.launchMain(push("activity", activityId = "4"))
        val main = controller.get()
        assertEquals("myAgendaFragment", AppDriver.destination(main))
        assertEquals(4, args(main).getInt("activityId"))
        deliver(controller, fcm("poll", pollId = 1))
        assertEquals("onePollFragment", AppDriver.destination(main))
        assertEquals(1, args(main).getInt("pollId"))
        // Ids that do not apply to the type may be left out.
        deliver(controller, fcm("announcement", pollId = null, activityId = null))
        assertEquals("announcementFragment", AppDriver.destination(main))
        // An intent with a bare type extra and no notification leaves the current screen in place.
        deliver(controller, Intent(AppDriver.app, MainActivity::class.java).putExtra("type", "poll"))
        assertEquals("announcementFragment", AppDriver.destination(main))
        val cold = AppDriver.launchMain(push("announcement", pollId = null, activityId = null)).get()
        assertEquals("announcementFragment", AppDriver.destination(cold))
    }

    @Test
    fun withoutASessionAPushOpensSignInAndCloses() {
        val running = AppDriver.launchMain()
        // The session is cleared after the first launch, so both the cold launch and the push to
        // the running activity meet a missing session.
        Preferences.prefs.logout()
        val cold = AppDriver.launchMain(push("announcement")).get()
        deliver(running, fcm("announcement"))
        for (main in listOf(cold, running.get())) {
            assertTrue(main.isFinishing)
            // Each activity must have started AuthActivity as its next intent.
            assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun chromeFollowsTheDestinationAndTheBottomBarSwitchesTabs() {
        val main = AppDriver.launchMain().get()
        for (tab in listOf(R.id.agendaFragment, R.id.notificationFragment, R.id.homeFragment, R.id.menuFragment)) {
            main.binding.bnv.selectedItemId = tab
            AppDriver.settle()
            val title = main.binding.bnv.menu.findItem(tab).title.toString()
            // Every tab shows its menu title, no back button, a logout button only on the menu
            // tab, and both bars.
            assertEquals(listOf(title, false, tab == R.id.menuFragment, true, true), chrome(main))
        }
        tap(main, R.id.cvPolls)
        // A screen opened from a menu card shows a back button, hides the bottom bar and keeps the
        // action bar.
        assertEquals(listOf("Polls", true, false, false, true), chrome(main))
        tap(main, R.id.btnBack)
        assertEquals("menuFragment", AppDriver.destination(main))
    }

    @Test
    fun avatarPreviewHidesTheBarsUnderADarkStatusBarUntilLeft() {
        val main = AppDriver.launchMain().get()
        main.binding.bnv.selectedItemId = R.id.menuFragment
        AppDriver.settle()
        tap(main, R.id.ivAvatar)
        assertEquals("avatarPreviewFragment", AppDriver.destination(main))
        assertFalse(main.binding.actionBar.isShown || main.binding.bnv.isShown)
        assertEquals(ContextCompat.getColor(main, R.color.black), main.window.statusBarColor)
        // Without the light-status-bar flag, the status bar icons are drawn light on the black
        // bar.
        assertEquals(0, main.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        back(main)
        assertEquals(ContextCompat.getColor(main, R.color.white), main.window.statusBarColor)
        // Leaving restores a white bar, with the light flag as the only visibility bit set.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, main.window.decorView.systemUiVisibility)
    }

    @Test
    fun offeredUpdateRunsTheFlexibleFlowAndOffersARestart() {
        store.setUpdateAvailable(2)
        val main = AppDriver.launchMain().get()
        // Launching alone opens the confirmation dialog for a flexible update.
        assertTrue(store.isConfirmationDialogVisible)
        assertEquals(AppUpdateType.FLEXIBLE, store.typeForUpdateInProgress)
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        // Accept, start and finish the download, then settle so the snackbar with its RESTART
        // action appears.
        AppDriver.settle()
        assertTrue(AppDriver.texts(main).containsAll(listOf(downloaded, "RESTART")))
        // The snackbar's action moves the store to the install splash screen.
        tap(main, com.google.android.material.R.id.snackbar_action)
        assertTrue(store.isInstallSplashScreenVisible)
    }

    @Test
    fun noUpdateStartsNoFlowAndAnImmediateOnlyOneTheImmediateFlow() {
        AppDriver.launchMain()
        // With nothing offered, neither flow starts.
        assertFalse(store.isConfirmationDialogVisible || store.isImmediateFlowVisible)
        store.setImmediateUpdateOnly(2)
        AppDriver.launchMain()
        assertTrue(store.isImmediateFlowVisible)
        assertEquals(AppUpdateType.IMMEDIATE, store.typeForUpdateInProgress)
    }

    @Test
    fun updateDownloadedWhileTheAppWasClosedOffersARestartOnResume() {
        store.setUpdateAvailable(2)
        // Accepted, then the activity is torn down before the download completes, so only the next
        // launch can see the finished download.
        AppDriver.launchMain().apply { store.userAcceptsUpdate() }.pause().stop().destroy()
        store.downloadCompletes()
        assertTrue(AppDriver.texts(AppDriver.launchMain().get()).contains(downloaded))
    }

    @Test
    fun cancellingTheUpdateFlowShowsTheTryAgainToast() {
        store.setUpdateAvailable(2)
        val main = AppDriver.launchMain().get()
        store.userRejectsUpdate()
        // Plays back a cancelled result for request code 1991, as after the user rejects the flow.
        shadowOf(main).callOnActivityResult(1991, Activity.RESULT_CANCELED, null)
        assertEquals("App Update failed, please try again on the next app launch.", ShadowToast.getTextOfLatestToast())
        // A rejected update offers no restart.
        assertFalse(AppDriver.texts(main).contains(downloaded))
    }
}
