/*
 * Extends HomeTestBase and uses its helpers and the FEED and FAVS list ids as they stand. Each
 * test starts from the home feed and checks what the user sees against the backend's state. The
 * tests cover paging and pull to refresh in the feed, likes that stay in step across feed, post
 * and favorites, the post's photo pager with its dots, and paging in favorites.
 */
package bee.bee.worldyouthforum.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.utiles.AutoScrollViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The feed, likes, one post, favorites — each from its start. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest : HomeTestBase() {

    @Test
    fun feedShowsPostsPageByPageAndPullToRefreshReloads() {
        launch()
        val first = row(FEED, 0)
        assertEquals("Registration is open", text(first, R.id.tvTitle))
        assertEquals("2027-02-28 10:07:00", text(first, R.id.tvTime))
        assertTrue(text(first, R.id.tvDescription).startsWith("Registration is open. Here is"))
        assertFalse(shown(R.id.shimmer) || shown(R.id.layoutError))
        assertEquals("Live stream schedule", text(row(FEED, 19), R.id.tvTitle)) // page 2
        assertFalse(liked(row(FEED, 0)))

        likeOnBackend(1) // on another device
        pullToRefresh()
        // The like made on the backend only shows after the reload.
        until("the reloaded like") { liked(row(FEED, 0)) }
    }

    @Test
    fun likeAndUnlikeFromTheFeedThePostAndFavorites() {
        launch()
        click(R.id.ivFavorite, row(FEED, 0))
        // Each tap of the heart is checked on the backend before the row's own state.
        until("like of 1") { backendFavorites() == listOf(1) }
        assertTrue(liked(row(FEED, 0)))
        click(R.id.ivFavorite, row(FEED, 0))
        until("unlike of 1") { backendFavorites().isEmpty() }
        assertFalse(liked(row(FEED, 0)))

        row(FEED, 1).performClick() // post 2
        until("post screen") { AppDriver.destination(main) == "onePostFragment" }
        click(R.id.ivFavorite)
        until("like of 2") { backendFavorites() == listOf(2) && liked(screen()) }
        click(R.id.btnBack)
        // Going back to the feed must show the like made on the post screen.
        until("feed shows it") { AppDriver.destination(main) == "homeFragment" && liked(row(FEED, 1)) }

        openFavorites()
        assertEquals(1, count(FAVS))
        assertTrue(liked(row(FAVS, 0)))
        click(R.id.ivFavorite, row(FAVS, 0))
        until("unlike in favorites") { backendFavorites().isEmpty() && count(FAVS) == 0 }
        click(R.id.btnBack); click(R.id.homeFragment)
        // The unlike made in favorites must reach the feed row after returning home.
        until("feed shows it") { shown(FEED) && !liked(row(FEED, 1)) }
    }

    @Test
    fun postOpensWithItsPhotosTitleTimeDescriptionAndLike() {
        launch()
        row(FEED, 0).performClick()
        until("post screen") { AppDriver.destination(main) == "onePostFragment" }
        val screen = screen()
        assertEquals("Registration is open", text(screen, R.id.tvTitle))
        assertEquals("2027-02-28 10:07:00", text(screen, R.id.tvTime))
        assertTrue(text(screen, R.id.tvDescription).endsWith("share it with your friends."))
        assertFalse(liked(screen))
        val pager = main.findViewById<AutoScrollViewPager>(R.id.viewPager)
        val dots = main.findViewById<LinearLayout>(R.id.SliderDots)
        // Lists the indexes of the dots whose drawable was created from active_dot, so exactly one
        // entry is expected.
        fun activeDot() = (0 until dots.childCount).filter {
            shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.active_dot
        }
        assertEquals(2, pager.adapter!!.count)
        // The first photo has loaded when its progress view is gone and its ImageView holds a
        // drawable.
        until("the first photo") { pager.getChildAt(0).let { it.findViewById<View>(R.id.progress).visibility == View.GONE && it.findViewById<ImageView>(R.id.imageView).drawable != null } }
        assertEquals(listOf(0), activeDot())
        assertTrue(dots.isShown)
        // After each 3000 ms the pager moves one page and the active dot follows it; with two
        // photos the second step goes from 1 back to 0.
        later(3000)
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1), activeDot())
        later(3000)
        assertEquals(0, pager.currentItem) // wraps round

        // from favorites, a post with one photo: no dots
        likeOnBackend(3)
        click(R.id.btnBack)
        openFavorites()
        val favorites = AppDriver.screen(main)
        // Counts the coroutines in the favorites fragment's lifecycle scope before the post opens;
        // after going back the count must be unchanged.
        val favoritesJobs = AppDriver.scopeJobs(favorites)
        row(FAVS, 0).performClick()
        until("post screen") { AppDriver.destination(main) == "onePostFragment" }
        assertEquals("A look at the venue", text(screen(), R.id.tvTitle))
        assertTrue(liked(screen()))
        assertEquals(1, main.findViewById<AutoScrollViewPager>(R.id.viewPager).adapter!!.count)
        // With one photo the dots row is not shown.
        assertFalse(main.findViewById<LinearLayout>(R.id.SliderDots).isShown)
        click(R.id.btnBack)
        assertEquals(favoritesJobs, AppDriver.scopeJobs(favorites))
    }

    @Test
    fun favoritesFromTheMenuArePaged() {
        launch()
        openFavorites()
        assertEquals(0, count(FAVS)) // none liked yet: an empty list, no error
        assertFalse(shown(R.id.layoutError))

        // IntArray(12) { it + 1 } gives the ids 1 to 12, liked in that order.
        likeOnBackend(*IntArray(12) { it + 1 })
        click(R.id.btnBack)
        openFavorites()
        assertEquals("Evening music programme", text(row(FAVS, 0), R.id.tvTitle)) // newest like first
        // Post 1 was liked first, so it is last once newest-first ordering and the second page put
        // all twelve rows in place.
        until("page 2") { count(FAVS) == 12 && text(row(FAVS, 11), R.id.tvTitle) == "Registration is open" }
        assertTrue((0 until 12).all { liked(row(FAVS, it)) })
    }
}
