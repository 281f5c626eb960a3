/*
 * Exercises each Menu tab job in MainActivity, one test per job, using helpers inherited from
 * MenuScreens. Tests prepare the backend or the stored preferences, open the menu or one of its
 * cards, and wait for text or state from the stub backend. Several check round trips: a card opens
 * its destination and back returns to menuFragment. Another lays a push over a screen, and two
 * backs must return to that screen with the same scope jobs.
 */
package bee.bee.worldyouthforum.ui.menu

import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.models.notification.response.FCMNotificationResponse
import bee.bee.worldyouthforum.models.auth.register.RegisterBody
import bee.bee.worldyouthforum.repositories.AuthRepository
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.ui.auth.AuthActivity
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Preferences
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** One test per menu job, from the Menu tab. */
@RunWith(RobolectricTestRunner::class)
class MenuJobsTest : MenuScreens() {

    @Test fun menuCardShowsTheStoredUserAndEachCardOpensItsScreen() {
        // Registers a new user, then signs in as that user, so the card shows those name and email
        // values.
        runBlocking { AuthRepository().register(RegisterBody("Nora Quist", "nora@wyf.test", "password123", "")) }
        AppDriver.signIn("nora@wyf.test")
        // The avatar URL is the backend base with "api/" replaced by an images path.
        Preferences.prefs.prefsUserAvatar = server.baseUrl().replace("api/", "images/nora.png")
        open()
        waitFor("Nora Quist", "nora@wyf.test")
        // The avatar counts as loaded once its progress indicator is hidden and a drawable is set.
        AppDriver.waitUntil("avatar") { !view<View>(R.id.avatarProgress).isShown && view<ImageView>(R.id.ivAvatar).drawable != null }
        // Each card or button is paired with its destination without the "Fragment" suffix; both
        // profile buttons open editProfile.
        for ((card, screen) in mapOf(R.id.cvSpeaker to "allSpeakers", R.id.cvSponsors to "sponsors",
                R.id.cvMyAgenda to "myAgenda", R.id.cvPolls to "polls", R.id.cvNotes to "notes", R.id.cvFavorites to "favorites",
                R.id.cvLocation to "location", R.id.cvAnnouncement to "announcement", R.id.btnGoProfile to "editProfile",
                R.id.btnSeeProfile to "editProfile", R.id.ivAvatar to "avatarPreview")) {
            click(card)
            assertEquals(screen + "Fragment", AppDriver.destination(main))
            back()
            assertEquals("menuFragment", AppDriver.destination(main))
        }
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the start's mode: the photo is really decoded
    @Test fun editProfileRenamesThenUploadsACameraPhoto() {
        open(R.id.btnGoProfile)
        view<TextView>(R.id.etName).text = "Demo Renamed"
        AppDriver.settle()
        click(R.id.btnUpdate)
        // The save is done once the stored full name changes.
        AppDriver.waitUntil("new name") { Preferences.prefs.prefsFullName == "Demo Renamed" }
        assertFalse(view<View>(R.id.btnUpdate).isEnabled)
        withCameraAndGallery()
        // Takes a photo through the sheet's camera option, with the permission granted.
        sheet(R.id.takePhoto); permissions(allow = true); takePhoto()
        click(R.id.btnUpdate)
        // The upload is done once the stored avatar URL points under /storage/avatars/.
        AppDriver.waitUntil("avatar") { Preferences.prefs.prefsUserAvatar.contains("/storage/avatars/") }
        back()
        waitFor("Demo Renamed")
    }

    @Test fun avatarPreviewShowsTheStoredAvatarZoomsByTouchAndGoesBack() {
        Preferences.prefs.prefsUserAvatar = server.baseUrl().replace("api/", "images/demo.png")
        open(R.id.ivAvatar)
        val image = view<ImageView>(R.id.ivAvatar)
        // Waits up to 15000 ms for a decoded bitmap.
        AppDriver.waitUntil("avatar", 15000) { image.drawable is BitmapDrawable }
        assertFalse(showsAppIcon(image))
        // Reads the horizontal scale from the image matrix's nine values.
        val scale = { FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X] }
        val before = scale()
        val t = SystemClock.uptimeMillis()
        // Builds one touch event with n pointers, ids 0 to n-1, all at y 100, with x starting at
        // 100 and spaced by apart.
        fun fingers(action: Int, apart: Float, n: Int = 2) = image.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, IntArray(n) { it },
            Array(n) { MotionEvent.PointerCoords().apply { x = 100f + it * apart; y = 100f } }, 0, 1f, 1f, 0, 0, 0, 0))
        fingers(MotionEvent.ACTION_DOWN, 0f, 1)
        // A second finger goes down at pointer index 1, 40 px from the first.
        fingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40f)
        fingers(MotionEvent.ACTION_MOVE, 120f) // spread three times as far apart
        // The spread grows from 40 to 120 px, so the scale must triple, within 0.01.
        assertEquals(before * 3, scale(), 0.01f)
        click(R.id.btnBack)
        assertEquals("menuFragment", AppDriver.destination(main))
    }

    @Test fun allSpeakersAndSponsorsListTheBackendsRows() {
        open(R.id.cvSpeaker)
        waitFor("Amelia Hart", "Director, Open Cities Lab", "Daniel Okoro")
        back(); click(R.id.cvSponsors)
        waitFor("Northwind Energy", "Bluebird Telecom", "Skyline Airways")
    }

    @Test fun locationMarksTheActiveEventAndMovesTheCameraToIt() {
        open(R.id.cvLocation)
        waitFor("Lakeside Congress Hall, 4 Harbour Street, Northbay")
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        AppDriver.waitUntil("map") { map != null }
        // The camera is on the event's coordinates at zoom 17.
        assertEquals(LatLng(37.9755, 23.7348), map!!.cameraPosition.target)
        assertEquals(17f, map!!.cameraPosition.zoom)
    }

    @Test fun announcementsLoadPageAfterPageAndPullToRefreshReloads() {
        open(R.id.cvAnnouncement)
        val list = view<RecyclerView>(R.id.rvNotification)
        // Both pages together hold 12 rows.
        AppDriver.waitUntil("both pages") { list.adapter!!.itemCount == 12 }
        list.scrollToPosition(11)
        waitFor("Welcome to the forum")
        list.scrollToPosition(0)
        waitFor("Thank you for coming")
        offline(); pullToRefresh()
        // Offline, a refresh shows the error layout with its Reload button.
        waitFor("No internet connection", "Reload")
        offline(false); pullToRefresh()
        waitFor("Thank you for coming")
        AppDriver.waitUntil("both pages") { list.adapter!!.itemCount == 12 }
        // A push opens a poll over it; back twice gives the announcements a new view.
        val screen = fragment
        val jobs = AppDriver.scopeJobs(screen)
        // A poll push delivered to the running activity, as the system does it.
        controller.pause().newIntent(Intent(main, MainActivity::class.java)
            .putExtra("notification", FCMNotificationResponse("Vote now", null, "poll", 1, 0))).resume()
        AppDriver.settle(); back(); back()
        assertEquals("announcementFragment", AppDriver.destination(main))
        // Equal jobs mean the rebuilt announcements view started no further collector.
        assertEquals(jobs, AppDriver.scopeJobs(screen))
    }

    @Test fun logoutConfirmsCallsTheBackendClearsTheSessionAndOpensAuth() {
        confirmLogout()
        AppDriver.waitUntil("logout") { main.isFinishing }
        // Logout clears the stored token.
        assertEquals("", Preferences.prefs.prefsToken)
        // Builds AuthActivity from the started intent whose component is AuthActivity; its first
        // destination must be the splash.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, started { it.component?.className == AuthActivity::class.java.name }).setup().get()
        AppDriver.idle()
        assertEquals("authSplashFragment", AppDriver.destination(auth))
    }
}
