/*
 * Before each test the backend is started, and after it the backend is stopped. The test launches
 * whatever activity the manifest declares for the launcher intent, found through the package
 * manager, so it follows the manifest rather than a fixed class. After the looper drains, it
 * prints the describe report and the screenshot path. It then checks that the report starts with
 * authSplashFragment and contains both the login and register strings.
 */
package bee.bee.worldyouthforum.ui

import android.app.Activity
import android.content.Intent
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.testing.AppDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        server = AppDriver.startBackend()
    }

    @After
    fun stopBackend() = server.stop()

    @Test
    fun launcherOpensTheSplashWithLoginAndRegister() {
        val app = AppDriver.app
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails the test when the manifest declares no launcher activity or more than
        // one.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<Activity>
        // setClassName makes the launch intent explicit for the resolved activity.
        val activity = Robolectric.buildActivity(type, launcher.setClassName(app, info.name)).setup().get()
        AppDriver.idle()

        val screen = AppDriver.describe(activity)
        println(screen)
        println("Screenshot: " + AppDriver.screenshot(activity, "start").absolutePath)
        assertTrue(screen, screen.startsWith("Screen: authSplashFragment"))
        assertTrue(screen, screen.contains(app.getString(R.string.login)) && screen.contains(app.getString(R.string.register)))
    }
}
