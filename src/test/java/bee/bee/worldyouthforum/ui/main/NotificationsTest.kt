/*
 * Opens the Notifications tab of a signed-in MainActivity against a fresh backend and checks its
 * paged list. Setup waits until both pages, 14 rows, are bound, so every test starts from the full
 * list. Tests tap rows to check which destination and arguments each type opens. They reach the
 * error layouts by expiring the token or going offline, then undo that with signIn or
 * offline(false) before reloading. One holds the backend's store lock so that only the second page
 * fails.
 */
package bee.bee.worldyouthforum.ui.main

import android.view.ViewGroup
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.utiles.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/** The Notifications tab, paged from get-notifications (14 in the seed, newest first). */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private lateinit var server: BackendServer
    private lateinit var main: MainActivity

    @Before
    fun openTheTab() {
        server = AppDriver.startBackend()
        AppDriver.signIn()
        main = AppDriver.launchMain().get()
        main.binding.bnv.selectedItemId = R.id.notificationFragment
        // Polls until the list exists, is shown and holds all 14 rows.
        AppDriver.waitUntil("the notifications") { list()?.isShown == true && list()!!.adapter!!.itemCount == 14 }
    }

    @After fun stop() = server.stop().also { Preferences.prefs.logout() }

    /**
     * Nullable: while another destination is shown, the list view does not exist.
     */
    private fun list() = main.findViewById<RecyclerView?>(R.id.rvNotification)
    private fun view(id: Int) = main.findViewById<View>(id)
    private fun errorLabel() = main.findViewById<TextView>(R.id.labelError).text.toString()
    private fun args() = main.navController.currentBackStackEntry!!.arguments!!

    /** Taps the row at [position]; gives the destination it opened. */
    private fun open(position: Int): String {
        // Scrolling first binds a holder at that position before it is read.
        list()!!.scrollToPosition(position).also { AppDriver.settle(100) }
        list()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick().also { AppDriver.settle() }
        return AppDriver.destination(main)
    }

    /** What the user's pull-down gesture ends in: the layout's refresh listener. */
    private fun pullToRefresh() = AppDriver.pullToRefresh(view(R.id.swipeRefresh) as ViewGroup)

    @Test
    fun listsBothPagesAndOpensTheTappedPoll() {
        assertTrue(AppDriver.texts(main).containsAll(listOf("Thank you for coming", "2027-03-03 14:15:00", "See you at the next forum!")))
        // Row 13 lies on page 2, so rows from the second page must open their screen too.
        assertEquals("onePollFragment", open(13)) // "New poll", the last row, on page 2
        assertEquals(1, args().getInt("pollId"))
        assertEquals("New poll", args().getString("pollTitle"))
        main.onBackPressed()
        // The tab's view is rebuilt on return, so the wait is for the new list to show.
        AppDriver.waitUntil("the list again") { list()?.isShown == true }
        assertEquals("notificationFragment", AppDriver.destination(main))
    }

    @Test
    fun activityAndAnnouncementRowsOpenMyAgendaAndTheAnnouncements() {
        val tab = AppDriver.screen(main)
        // The tab's scope jobs before leaving. They must match after return, so the new view adds
        // no further collector.
        val jobs = AppDriver.scopeJobs(tab)
        assertEquals("myAgendaFragment", open(1)) // "Closing Session", activity 9
        assertEquals(9, args().getInt("activityId"))
        main.onBackPressed()
        AppDriver.waitUntil("the list again") { list()?.isShown == true }
        assertEquals(jobs, AppDriver.scopeJobs(tab)) // a new view, no collector more
        assertEquals("announcementFragment", open(0))
    }

    @Test
    fun serverErrorAndLostConnectionShowTheirErrorLayoutsAndReloadRecovers() {
        // A refused session ends in the internal_error label with the list hidden.
        Preferences.prefs.prefsToken = "Bearer expired"
        pullToRefresh()
        AppDriver.waitUntil("the error layout") { view(R.id.layoutError).isShown }
        assertEquals(main.getString(R.string.internal_error), errorLabel())
        assertFalse(list()!!.isShown)

        AppDriver.signIn()
        // A valid session but no connection ends in the no-internet label.
        AppDriver.offline()
        view(R.id.reloadPostsBtn).performClick()
        AppDriver.waitUntil("the no-connection layout") {
            view(R.id.layoutError).isShown && errorLabel() == main.getString(R.string.label_no_internet)
        }

        AppDriver.offline(false)
        view(R.id.reloadPostsBtn).performClick()
        AppDriver.waitUntil("the list again") { list()!!.isShown && list()!!.adapter!!.itemCount == 14 }
        assertFalse(view(R.id.layoutError).isShown)
    }

    @Test
    fun failedNextPageShowsTheFooterWhoseRetryLoadsIt() {
        // The backend answers one call at a time, locking its store: held, page 1's call waits
        // there while the session breaks, so the next page's call is the first to fail.
        val backend = BackendServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(server)!!
        synchronized(backend) {
            pullToRefresh()
            // Lets the refresh send page 1's request, which then blocks on the held lock until the
            // token has been broken.
            AppDriver.idle()
            Preferences.prefs.prefsToken = "Bearer expired"
        }
        AppDriver.waitUntil("the footer's retry") {
            list()!!.scrollToPosition(10)
            main.findViewById<View?>(R.id.retry_button)?.isShown == true
        }
        // The 10 rows of page 1 plus the footer.
        assertEquals(10, list()!!.adapter!!.itemCount - 1)
        assertEquals(main.getString(R.string.error_text_label), ShadowToast.getTextOfLatestToast())
        AppDriver.signIn()
        view(R.id.retry_button).performClick()
        // After signing in again, retry loads page 2 and the list reaches 14.
        AppDriver.waitUntil("page 2") { list()!!.adapter!!.itemCount == 14 }
    }
}
