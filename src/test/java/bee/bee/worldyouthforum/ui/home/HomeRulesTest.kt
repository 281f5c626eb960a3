/*
 * Drives MainActivity through HomeTestBase against a stub backend and checks the rules behind the
 * home feed and favorites. It covers a post inserted at the top shifting the rows below it, and
 * lists going from shimmer to the error layout and back on reload. It also covers a failed page
 * showing a retry footer, an empty page ending paging, a refused or unreachable like leaving the
 * heart off, and unliking in favorites removing rows. Failure windows open with backendAt and must
 * close with restore before the next request is expected to succeed.
 */
package bee.bee.worldyouthforum.ui.home

import android.view.View
import android.widget.TextView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.testing.Front
import bee.bee.worldyouthforum.utiles.Preferences
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The rules the feed, likes and favorites rest on: load states, the footer, failed likes, removal. */
@RunWith(RobolectricTestRunner::class)
class HomeRulesTest : HomeTestBase() {
    /**
     * Set only by the test that rewrites answers; null otherwise, so stopFront then does nothing.
     */
    private var front: Front? = null

    @After fun stopFront() { front?.stop() }

    @Test
    fun aPostPublishedOnTopShiftsTheRowsBelowAndOpensWithoutPhotos() {
        launch()
        val post = """{"id":99,"title":"Just published","description":"No photos yet.","created_at":"2027-03-04 09:00:00","photo":[],"like":false}"""
        // Only page 1 changes: post 99 is spliced in as the first element of its data array, so
        // every original row moves down by one. Its photo list is empty.
        front = Front(server) { path, answer -> // published on top of the first page
            if (path == "posts?page=1") answer.replaceFirst("\"data\":[", "\"data\":[$post,") else answer
        }
        pullToRefresh()
        until("the new post on top") { text(row(FEED, 0), R.id.tvTitle) == "Just published" }
        click(R.id.ivFavorite, row(FEED, 1)) // post 1, bound when it was row 0
        // The row now at index 1 must like post 1 and show its heart on, while the new row 0 stays
        // unliked.
        until("like of 1") { backendFavorites() == listOf(1) && liked(row(FEED, 1)) }
        assertFalse(liked(row(FEED, 0)))
        // Opening the new post checks that a post with no photos still reaches its screen and
        // shows its title.
        row(FEED, 0).performClick()
        until("post screen") { AppDriver.destination(main) == "onePostFragment" }
        assertEquals("Just published", text(screen(), R.id.tvTitle))
    }

    @Test
    fun listsShowShimmerThenErrorLayoutWhenTheBackendCannotBeReachedAndReloadRecovers() {
        // This socket takes connections but never answers, so requests hang and the shimmer stays.
        // Closing it later makes them fail, which brings up the error layout.
        val silent = ServerSocket(0)
        backendAt("http://127.0.0.1:${silent.localPort}/api/")
        launch(waitForFeed = false)
        until("shimmer") { shown(R.id.shimmer) && !shown(FEED) && !shown(R.id.layoutError) }
        silent.close()
        until("error layout") { shown(R.id.layoutError) && !shown(R.id.shimmer) && !shown(FEED) }
        assertEquals(main.getString(R.string.label_no_internet), main.findViewById<TextView>(R.id.labelError).text.toString())
        restore()
        click(R.id.reloadPostsBtn)
        until("feed") { shown(FEED) && count(FEED) >= 10 && !shown(R.id.layoutError) }

        // The same rule on favorites: one post liked, then the backend is unreachable while the
        // screen opens.
        likeOnBackend(2)
        backendAt(NOBODY)
        click(R.id.menuFragment); click(R.id.cvFavorites)
        until("favorites error") { shown(R.id.layoutError) && !shown(FAVS) }
        restore()
        click(R.id.reloadPostsBtn)
        until("favorites") { shown(FAVS) && count(FAVS) == 1 }
    }

    @Test
    fun failedNextPageShowsFooterRetryAndTheLastPageEndsTheList() {
        launch()
        backendAt(NOBODY)
        until("footer with retry") {
            list(FEED).scrollToPosition(count(FEED) - 1) // again each time: the pages still arrive
            // Two pages of 10 rows plus the footer make 21 items. Position 20 is the footer, whose
            // retry button shows once page 3 fails against NOBODY.
            count(FEED) == 21 && list(FEED).findViewHolderForAdapterPosition(20)?.itemView?.findViewById<View>(R.id.retry_button)?.isShown == true
        }
        val footer = row(FEED, 20)
        // The failed page also raises a toast with the error label.
        assertEquals(main.getString(R.string.error_text_label), ShadowToast.getTextOfLatestToast())
        restore()
        click(R.id.retry_button, footer)
        // Retry, with the backend restored, loads page 3, whose last row is the closing post at
        // position 22.
        until("page 3") { count(FEED) >= 23 }
        assertEquals("See you next year", text(row(FEED, 22), R.id.tvTitle))
        // Time for any further page request to arrive before the count is checked.
        AppDriver.settle(500)
        assertEquals(23, count(FEED)) // the empty page 4 ends it: no footer, nothing more
    }

    @Test
    fun likeRefusedOrUnreachableLeavesTheHeartAndSaysWhy() {
        launch()
        row(FEED, 0).performClick()
        until("post screen") { AppDriver.destination(main) == "onePostFragment" }
        // Kept so the valid session can be put back after the refused like.
        val token = Preferences.prefs.prefsToken
        Preferences.prefs.prefsToken = "Bearer expired" // ERROR: the backend's message
        click(R.id.ivFavorite)
        // The backend's message is compared with surrounding whitespace trimmed.
        until("error toast") { ShadowToast.getTextOfLatestToast()?.trim() == "Unauthenticated." }
        Preferences.prefs.prefsToken = token
        backendAt(NOBODY) // FAILURE: the connection error
        click(R.id.ivFavorite)
        until("failure toast") { ShadowToast.getTextOfLatestToast()?.startsWith("Error in connection") == true }
        restore()
        // Neither attempt turned the heart on or added a favorite on the backend.
        assertFalse(liked(screen()))
        assertTrue(backendFavorites().isEmpty())
    }

    @Test
    fun unlikingInFavoritesRemovesEachPostAndALaterLikeBringsItBack() {
        // Liked in the order 1, 2, 3; favorites come back newest first, so row 0 is post 3.
        likeOnBackend(1, 2, 3)
        launch()
        openFavorites()
        assertEquals(3, count(FAVS))
        click(R.id.ivFavorite, row(FAVS, 0)) // post 3
        until("3 removed") { count(FAVS) == 2 && backendFavorites() == listOf(2, 1) }
        click(R.id.ivFavorite, row(FAVS, 0)) // post 2, bound as the second row
        until("2 removed") { count(FAVS) == 1 && backendFavorites() == listOf(1) }
        assertEquals("Registration is open", text(row(FAVS, 0), R.id.tvTitle))

        click(R.id.btnBack); click(R.id.homeFragment)
        until("feed") { shown(FEED) }
        // In the feed, post 3 is row 2. Liking it again puts it first among favorites, ahead of
        // post 1.
        click(R.id.ivFavorite, row(FEED, 2)) // post 3 liked again
        until("like of 3") { backendFavorites() == listOf(3, 1) }
        openFavorites()
        until("3 back") { count(FAVS) == 2 && text(row(FAVS, 0), R.id.tvTitle) == "A look at the venue" }
    }
}
