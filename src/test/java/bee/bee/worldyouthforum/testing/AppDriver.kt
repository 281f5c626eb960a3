/*
 * Gives the tests one way to drive the app under Robolectric. startBackend points ApiClient at a
 * fresh BackendServer, signIn stores a session in the shared Preferences.prefs the way login does,
 * and launchMain or runStartedActivity bring activities up. Network calls finish on other threads,
 * so every wait alternates idle(), which drains the main looper, with short sleeps until a
 * condition holds or a deadline passes. offline swaps the shadowed active network and keeps the
 * real one in network, so offline(true) has to come before offline(false). The query helpers read
 * the shown destination, its fragment and the visible texts, and screenshot renders the window to
 * a PNG.
 */
package bee.bee.worldyouthforum.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import bee.bee.worldyouthforum.models.auth.login.LoginBody
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.repositories.AuthRepository
import bee.bee.worldyouthforum.ui.main.MainActivity
import bee.bee.worldyouthforum.utiles.Preferences
import java.io.File
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.BackendServer

/**
 * Drives the app in tests as a user would: the replacement backend, a stored session, the
 * activities, and waiting for the main looper while calls run on background threads.
 * Preferences.prefs is one instance for the whole run: tests set or clear the session themselves.
 */
object AppDriver {

    /** Starts a fresh backend on a free port and points ApiClient at it. */
    fun startBackend(): BackendServer =
        BackendServer.start(Integer.getInteger("backend.port", 0)).also { ApiClient.baseUrl = it.baseUrl() }

    /** Logs in through the backend and stores the session as LoginFragment does. */
    fun signIn(email: String = "demo@wyf.test", password: String = "password123") {
        // runBlocking waits for the repository call on the test thread. The first data is asserted
        // non-null, so a failed login throws here instead of storing a partial session.
        val data = runBlocking { AuthRepository().login(LoginBody(email, password, "")) }.data!!.data
        Preferences.prefs.apply {
            prefsUserId = data.user.id
            prefsFullName = data.user.name
            prefsUserEmail = data.user.email
            prefsUserAvatar = data.user.avatar
            // The token is stored with its type as prefix: tokenType Bearer and accessToken abc
            // give "Bearer abc", the form that assertSession in AuthJobsTest compares against.
            prefsToken = "${data.tokenType} ${data.accessToken}"
            // A missing expiry is written as an empty string, which also overwrites any expiry
            // left by an earlier session.
            prefsTokenExpiration = data.expiresAt ?: ""
        }
    }

    /**
     * Builds MainActivity with or without a starting intent and takes it through setup (create,
     * start, resume, visible). It then drains the main looper so that posted work has run before
     * the caller looks at views.
     */
    fun launchMain(intent: Intent? = null): ActivityController<MainActivity> {
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().also { idle() }
    }

    /**
     * Plays the system's part for the activity [caller] started for a result (e.g. a sign-in SDK's
     * activity): launches it as the package manager resolves it, with [caller] as its calling
     * activity, waits until it finishes and hands its result back to [caller].
     */
    fun runStartedActivity(caller: Activity) {
        // fail throws an AssertionError, so these returns only satisfy the elvis types.
        val started = shadowOf(caller).nextStartedActivityForResult ?: return fail("Nothing started for a result")
        val info = caller.packageManager.resolveActivity(started.intent, 0)?.activityInfo
            ?: return fail("No activity resolves ${started.intent}")
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, started.intent)
        // The calling activity is set before setup, so getCallingActivity already returns caller
        // when the started activity's onCreate runs.
        shadowOf(controller.get()).setCallingActivity(caller.componentName)
        val activity = controller.setup().get()
        // The started activity may finish later, so the wait keeps driving the looper until
        // finish() has been called.
        waitUntil("${info.name} to finish") { activity.isFinishing }
        // Hands the result to caller with the original request intent, so the shadow can match it
        // to the request code it was started with.
        shadowOf(caller).receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        controller.pause().stop().destroy()
    }

    /** Runs the main looper until [condition] holds, for up to [timeoutMs]. */
    fun waitUntil(message: String = "condition", timeoutMs: Long = 8000, condition: () -> Boolean) {
        // The condition is checked after each idle pass and the deadline only after that check, so
        // a condition that becomes true on the last pass still passes. The default 8000 ms with 20
        // ms sleeps allows about 400 rounds.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $message")
            Thread.sleep(20)
        }
    }

    /** Runs the main looper for [ms] milliseconds, so that pending calls land. */
    fun settle(ms: Long = 300) {
        // Unlike waitUntil this never stops early and always spends ms of wall-clock time: 300 ms
        // is about 15 rounds. A last idle runs work posted during the final sleep.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        idle()
    }

    /**
     * Runs the tasks that are due on the main looper, including those posted back from background
     * threads.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The network that was active before the first offline(true), kept so that offline(false) can
     * restore it. It is null until then.
     */
    private var network: NetworkInfo? = null

    /** Takes the device off the network (the connectivity the app's check reads), or back on. */
    fun offline(off: Boolean = true) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // When the device is already offline, activeNetworkInfo is null and the elvis keeps the
        // saved network, so two offline(true) calls in a row still restore the original.
        if (off) network = cm.activeNetworkInfo ?: network
        shadowOf(cm).setActiveNetworkInfo(if (off) null else network)
    }

    /** Pulls [swipe]'s list down with a finger, far enough to refresh. */
    fun pullToRefresh(swipe: ViewGroup) {
        // All events share one down time, and y runs from 5 to 600 pixels so that the drag goes
        // well past the refresh distance.
        val t = SystemClock.uptimeMillis()
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 150f,
                MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_UP to 600f))
            // Events enter through dispatchTouchEvent at the horizontal centre, so the layout's
            // own intercept logic sees the vertical drag.
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, action, swipe.width / 2f, y, 0))
        // The spinner's settle animation ends in View.onAnimationEnd, which only the platform's
        // drawing pass calls; the host does not draw, so call it where the drawing would.
        val spinner = (0 until swipe.childCount).map(swipe::getChildAt).first { it is android.widget.ImageView }
        // onAnimationEnd is protected in View, hence the reflection and isAccessible.
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        settle()
    }

    /** The resource name of the navigation destination shown. */
    fun destination(activity: Activity): String {
        // The casts require a NavHostFragment as the primary navigation fragment.
        // getResourceEntryName turns the destination id into its name, so R.id.agendaFragment
        // gives agendaFragment.
        val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return activity.resources.getResourceEntryName(host.navController.currentDestination!!.id)
    }

    /** The fragment of the navigation destination shown. */
    fun screen(activity: Activity): Fragment =
        ((activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /** The coroutines running in [fragment]'s own scope, which outlives each of its views. */
    fun scopeJobs(fragment: Fragment) = fragment.lifecycleScope.coroutineContext.job.children.count()

    /** The texts of the TextViews a user sees, in layout order. */
    fun texts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        // Walks the tree depth first in child order from the decor view. A view that is not shown
        // is skipped together with its whole subtree, and blank texts are dropped.
        fun collect(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
        }
        collect(activity.window.decorView)
        return texts
    }

    /**
     * Builds the report the tests print: a Screen line with the destination name, then each
     * visible text indented by two spaces.
     */
    fun describe(activity: Activity) =
        "Screen: ${destination(activity)}\n" + texts(activity).joinToString("\n") { "  $it" }

    /** Draws the window into target/screenshots/<name>.png (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        // Uses the decor view's laid-out size; createBitmap throws if the width or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/$name.png")
        // The path is relative to the working directory, and an existing file of the same name is
        // overwritten.
        file.parentFile!!.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /**
     * A getter, so each read returns the application of the test that is running.
     */
    val app get() = RuntimeEnvironment.getApplication()
}
