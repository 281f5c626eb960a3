/*
 * Robolectric tests of the menu screens' edge cases, each driving MainActivity through the
 * MenuScreens helpers against the BackendServer that MenuScreens starts, and signs in to, before
 * every test. They cover the profile editor's Update button and photo sheet, the avatar preview's
 * fallback icon, the lost-connection and rejected-session states of the list screens, empty lists
 * and a logout that fails. To get answers the seeded server does not give, a test goes offline,
 * stores a token the server has no session for, or points ApiClient at a throwaway local
 * HttpServer.
 */
package bee.bee.worldyouthforum.ui.menu

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.utiles.Preferences
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The rules, branches and error paths the menu jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class MenuRulesTest : MenuScreens() {

    /**
     * Settles after setting the text so the screen's reaction to the edit has run before the next
     * assertion reads it.
     */
    private fun name(text: String) { view<TextView>(R.id.etName).text = text; AppDriver.settle() }
    /**
     * A getter, so every read sees the button's current enabled state rather than a value captured
     * once.
     */
    private val update get() = view<View>(R.id.btnUpdate).isEnabled

    /**
     * Update stays off while the name is empty or equals the stored "Demo User". A pending photo
     * enables it even with an empty name, and BackendServer.updateProfile then rejects the blank
     * name with 422.
     */
    @Test fun updateStaysOffForAnEmptyOrUnchangedNameAndTheServerRejectsAnEmptyOneWithAPhoto() {
        open(R.id.btnGoProfile)
        assertFalse(update)
        name("")
        waitFor("Please enter a valid name")
        assertFalse(update)
        name("Demo User")
        // Both parts must be false: the validation message is gone, and Update is still off
        // because the name is back to the stored one.
        assertFalse(shows("Please enter a valid name") || update)
        withCameraAndGallery()
        // The photo can only be taken after permissions are allowed, since takePhoto needs the
        // capture intent that the allowed request leads to.
        sheet(R.id.takePhoto); permissions(allow = true); takePhoto()
        name("")
        assertTrue(update) // a new photo is pending: the server checks the name
        click(R.id.btnUpdate)
        // This message comes from the server's blank-name check, so it proves the request was sent
        // rather than blocked on the device.
        waitFor("The name field is required.")
        assertEquals("Demo User", Preferences.prefs.prefsFullName)
    }

    @Test fun photoSheetSendsADeniedUserToSettingsPicksFromTheGalleryRemovesAndCancels() {
        open(R.id.btnGoProfile)
        withCameraAndGallery()
        sheet(R.id.takePhoto); permissions(allow = false)
        // Drains every intent started so far, newest first; the first must be the app-details
        // settings screen, and no camera capture may appear anywhere in the list.
        val asked = generateSequence { shadowOf(main).nextStartedActivity?.action }.toList() // newest first
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, asked.first())
        assertFalse(MediaStore.ACTION_IMAGE_CAPTURE in asked)
        // Inserting through the DeviceMedia provider registered by withCameraAndGallery gives a
        // content uri backed by a real cache file, which serves as the picked image.
        val picture = main.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        sheet(R.id.choose_gallery); permissions(allow = true)
        // started() pops intents until the pick request; the result returns the inserted uri as
        // the chosen picture.
        shadowOf(main).receiveResult(started { it.action == Intent.ACTION_PICK }, Activity.RESULT_OK, Intent().setData(picture))
        AppDriver.settle()
        // A picked photo alone enables Update, even though the name is unchanged.
        assertTrue(update)
        click(R.id.btnEditAvatar)
        val remove = ShadowDialog.getLatestDialog().findViewById<View>(R.id.remove)
        assertTrue(remove.isShown)
        remove.performClick(); AppDriver.settle()
        // Removing the pending photo leaves nothing to send, so Update goes off again.
        assertFalse(update)
        sheet(R.id.cancel)
        assertFalse(ShadowDialog.getLatestDialog().isShowing || update)
        sheet(R.id.takePhoto) // the camera opens and the user backs out of it
        // A cancelled capture with no data leaves no photo pending.
        shadowOf(main).receiveResult(started { it.action == MediaStore.ACTION_IMAGE_CAPTURE }, Activity.RESULT_CANCELED, null)
        AppDriver.settle()
        assertFalse(update)
    }

    @Test fun avatarPreviewWithoutAStoredAvatarShowsTheAppIcon() {
        Preferences.prefs.prefsUserAvatar = ""
        open(R.id.ivAvatar)
        val image = view<ImageView>(R.id.ivAvatar)
        // Polls until the drawable is a BitmapDrawable, because showsAppIcon casts to that type.
        AppDriver.waitUntil("icon") { image.drawable is BitmapDrawable }
        assertTrue(showsAppIcon(image))
    }

    /**
     * Speakers and sponsors show "No connection" and "Try again", and recover to a seeded row once
     * back online. Announcements use "No internet connection" and "Reload" instead. Location only
     * shows "Error in connection" and no venue text.
     */
    @Test fun offlineScreensShowTheirConnectionLostStateAndRecover() {
        offline()
        open()
        // Each pair is a card id and a row text that appears only once that screen's list has
        // loaded.
        for ((card, row) in listOf(R.id.cvSpeaker to "Amelia Hart", R.id.cvSponsors to "Harbor Bank")) {
            click(card)
            waitFor("No connection", "Try again")
            offline(false)
            click(R.id.btnTryAgain)
            waitFor(row)
            assertFalse(shows("No connection"))
            // Goes back to the menu and offline again so the next card starts in the lost state.
            back(); offline()
        }
        click(R.id.cvAnnouncement)
        waitFor("No internet connection", "Reload")
        offline(false)
        click(R.id.reloadPostsBtn)
        waitFor("Thank you for coming")
        assertFalse(shows("Reload"))
        back(); offline(); click(R.id.cvLocation)
        waitFor("Error in connection")
        assertFalse(shows("Lakeside Congress Hall"))
    }

    /**
     * The server's authenticate finds no session for this token, and the test expects its 401
     * message "Unauthenticated." to be shown as is.
     */
    @Test fun aRejectedSessionShowsTheServersMessageNotConnectionLost() {
        Preferences.prefs.prefsToken = "Bearer revoked"
        open(R.id.cvSponsors)
        waitFor("Unauthenticated.")
        // Rules out both the connection-lost layout and the empty-list layout for a 401.
        assertFalse(shows("No connection") || shows("Nothing here yet"))
    }

    @Test fun emptyListsShowTheEmptyLayout() {
        // Port 0 takes any free port. Every path gets status 200 with an empty data array, so both
        // list screens receive zero rows.
        val empty = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { ex -> val b = "{\"data\":[]}".toByteArray(); ex.sendResponseHeaders(200, b.size.toLong()); ex.responseBody.use { it.write(b) } }
            start()
        }
        // Keeps the "/api/" suffix that BackendServer.baseUrl also ends with, so the app's
        // relative paths resolve the same way.
        ApiClient.baseUrl = "http://127.0.0.1:${empty.address.port}/api/"
        // The finally block stops the throwaway server even when a waitFor times out.
        try {
            open(R.id.cvSpeaker)
            waitFor("Nothing here yet")
            back(); click(R.id.cvSponsors)
            waitFor("Nothing here yet")
        } finally { empty.stop(0) }
    }

    @Test fun aFailedLogoutShowsItsMessageAndKeepsTheSession() {
        // Captured before the attempt so the failed logout can be shown to leave the token as it
        // was.
        val token = Preferences.prefs.prefsToken
        offline()
        confirmLogout()
        waitFor("Error in connection")
        assertEquals(token, Preferences.prefs.prefsToken)
        assertFalse(main.isFinishing)
        // The app stays on the menu screen rather than leaving it after the error.
        assertEquals("menuFragment", AppDriver.destination(main))
    }
}
