package bee.bee.worldyouthforum.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.network.ApiClient
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.BackendServer

/**
 * The start: runs the app as its host does. The replacement backend is started (port from
 * -Dbackend.port, else any free one), the manifest's launcher activity is launched, and the screen
 * shown is printed (destination and visible texts) and saved as target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        server = BackendServer.start(Integer.getInteger("backend.port", 0))
        ApiClient.baseUrl = server.baseUrl()
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun launcherOpensTheSplashWithLoginAndRegister() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        val activity = Robolectric.buildActivity(type, launcher.setClassName(app, info.name)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = describe(activity)
        println(screen)
        println("Screenshot: " + screenshot(activity, "start").absolutePath)
        assertTrue(screen, screen.startsWith("Screen: authSplashFragment"))
        assertTrue(screen, screen.contains(app.getString(R.string.login)) && screen.contains(app.getString(R.string.register)))
    }

    companion object {
        /** "Screen: <destination>" and the texts of the views a user sees, one a line. */
        fun describe(activity: Activity): String {
            val host = (activity as FragmentActivity).supportFragmentManager.primaryNavigationFragment as NavHostFragment
            val destination = host.navController.currentDestination!!
            val texts = mutableListOf<String>()
            fun collect(view: View) {
                if (!view.isShown) return
                if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(activity.window.decorView)
            return "Screen: ${activity.resources.getResourceEntryName(destination.id)}\n" +
                texts.joinToString("\n") { "  $it" }
        }

        fun screenshot(activity: Activity, name: String): File {
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screenshots/$name.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return file
        }
    }
}
