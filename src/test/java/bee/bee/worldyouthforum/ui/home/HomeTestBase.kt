/*
 * Shared setup and helpers for the home tests. Before each test it starts a fresh stub backend and
 * signs in; after it, it stops the backend and logs out. Views are read by id through main, which
 * only launch sets, so every helper that touches the screen needs launch first. Rows are found by
 * scrolling until their holder is bound, and clicks are followed by a settle so the next check
 * sees their effect. The UI and the direct repository calls both follow ApiClient.baseUrl, which
 * backendAt and restore switch together.
 */
package bee.bee.worldyouthforum.ui.home

import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.repositories.HomeFragmentRepository
import bee.bee.worldyouthforum.repositories.MenuRepository
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Preferences
import coil.Coil
import coil.ImageLoader
import coil.ImageLoaderFactory
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/** MainActivity with a stored session against a fresh backend, and what a user sees and does there. */
abstract class HomeTestBase {
    /**
     * Started fresh for each test; restore points the app back at its baseUrl.
     */
    lateinit var server: BackendServer
    lateinit var main: MainActivity

    @Before
    fun start() {
        // The host draws in software; Coil's hardware bitmaps would break the transitions' snapshots.
        Coil.setImageLoader(ImageLoader.Builder(AppDriver.app).allowHardware(false).build())
        server = AppDriver.startBackend()
        AppDriver.signIn()
    }

    @After
    fun stop() {
        // Puts back a loader with default settings, so the software-only one does not carry into
        // later tests.
        Coil.setImageLoader(object : ImageLoaderFactory { override fun newImageLoader() = ImageLoader(AppDriver.app) })
        server.stop()
        Preferences.prefs.logout()
    }

    fun launch(waitForFeed: Boolean = true) {
        main = AppDriver.launchMain().get()
        // Ten rows means at least the first page is bound and visible.
        if (waitForFeed) until("the feed") { count(FEED) >= 10 && shown(FEED) }
    }

    /** AppDriver.waitUntil that tells, when it times out, what the screen showed. */
    fun until(what: String, cond: () -> Boolean) = try {
        AppDriver.waitUntil(what, condition = cond)
    } catch (e: AssertionError) {
        // Keeps the original error as cause and appends what the screen showed to its message.
        throw AssertionError("${e.message}\n${AppDriver.describe(main)}", e)
    }

    fun screen(): View = main.findViewById(R.id.fragmentContainerView)
    fun list(id: Int): RecyclerView = main.findViewById(id)
    fun count(id: Int) = list(id).adapter?.itemCount ?: 0
    fun shown(id: Int) = main.findViewById<View>(id).isShown
    fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
    /**
     * A row counts as liked when its heart drawable was created from ic_favorite_on, as
     * Robolectric's shadow records.
     */
    fun liked(v: View) = shadowOf(v.findViewById<ImageView>(R.id.ivFavorite).drawable).createdFromResId == R.drawable.ic_favorite_on

    /** Row [i] of list [id], scrolled into view. */
    fun row(id: Int, i: Int): View {
        AppDriver.waitUntil("row $i") {
            list(id).scrollToPosition(i) // again each time: ignored while the page holding i loads
            list(id).findViewHolderForAdapterPosition(i) != null
        }
        return list(id).findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * With the default, the id is looked up across the whole window. Pass a row to reach the view
     * inside that row.
     */
    fun click(id: Int, v: View = main.window.decorView) {
        v.findViewById<View>(id).performClick()
        AppDriver.settle(200)
    }

    fun openFavorites() {
        click(R.id.menuFragment)
        click(R.id.cvFavorites)
        // Also waits for the shimmer to hide, so counts read afterwards reflect loaded data.
        AppDriver.waitUntil("favorites") { AppDriver.destination(main) == "favoritesFragment" && !shown(R.id.shimmer) }
    }

    /** Pulls the list down with a finger, far enough to refresh. */
    fun pullToRefresh() = AppDriver.pullToRefresh(main.findViewById(R.id.swipeRefresh))

    /** Lets [ms] pass on the main looper's clock (timers, animations). */
    fun later(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Ids of page 1 of favorites, read straight from the backend in its order.
     */
    fun backendFavorites() = runBlocking { MenuRepository().getMyFavoritePosts(1) }.data!!.posts.map { it.id }
    /**
     * Likes the posts one at a time, in the order given.
     */
    fun likeOnBackend(vararg ids: Int) = runBlocking { ids.forEach { HomeFragmentRepository().setLike(it) } }

    /** Points the app at [url] (e.g. a port nobody serves) until [restore]. */
    fun backendAt(url: String) { ApiClient.baseUrl = url }
    fun restore() { ApiClient.baseUrl = server.baseUrl() }

    companion object {
        const val FEED = R.id.rvHomePosts
        const val FAVS = R.id.rvFavorite
        const val NOBODY = "http://127.0.0.1:1/api/"
    }
}
