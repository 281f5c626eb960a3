/*
 * Base class for the menu tests: up() gives each test a fresh BackendServer and a signed-in
 * session, and down() stops that server. A test then calls open() to launch MainActivity, tap the
 * Menu tab and any further ids. main and controller are set only by open(), so every helper that
 * reads them must run after it. view, click, waitFor and the other screen helpers act and read
 * through AppDriver, settling after each action. The photo helpers play the device's part:
 * withCameraAndGallery registers a media store provider and a camera app, permissions answers
 * Dexter's request, and takePhoto writes the JPEG and returns as the camera would.
 */
package bee.bee.worldyouthforum.ui.menu

import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment.DIRECTORY_PICTURES
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import bee.bee.worldyouthforum.R
import bee.bee.worldyouthforum.testing.AppDriver
import bee.bee.worldyouthforum.ui.main.MainActivity
import com.karumi.dexter.DexterActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer

/** A user's steps in the menu screens: MainActivity with a stored session, the Menu tab, taps. */
abstract class MenuScreens {
    lateinit var server: BackendServer
    lateinit var main: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    @Before fun up() { server = AppDriver.startBackend(); AppDriver.signIn() }
    @After fun down() = server.stop()

    /**
     * Each call launches a new activity and replaces main and controller. The Menu tab is clicked
     * first, then ids in order, each on whatever screen the previous click left.
     */
    fun open(vararg ids: Int) { controller = AppDriver.launchMain(); main = controller.get(); click(R.id.menuFragment, *ids) }
    /**
     * Looked up on every access, so after a navigation it is the screen now shown.
     */
    val fragment: Fragment get() = AppDriver.screen(main)
    /** The view [id] of the screen shown, else of the activity (bottom bar, action bar). */
    fun <T : View> view(id: Int): T = fragment.view?.findViewById(id) ?: main.findViewById(id)
    /**
     * Settles between clicks so a later id can belong to the screen an earlier click opened.
     */
    fun click(vararg ids: Int) = ids.forEach { view<View>(it).performClick(); AppDriver.settle() }
    fun back() { main.onBackPressed(); AppDriver.settle() }
    fun offline(off: Boolean = true) = AppDriver.offline(off)
    /**
     * Substring match: any shown text containing the given text counts.
     */
    fun shows(text: String) = AppDriver.texts(main).any { it.contains(text) }
    /**
     * Waits up to 15000 ms until every text is shown. On timeout it rethrows with
     * AppDriver.describe(main) appended, so the failure shows what was on screen.
     */
    fun waitFor(vararg texts: String) = try { AppDriver.waitUntil(texts.joinToString(), 15000) { texts.all(::shows) } }
        catch (e: AssertionError) { throw AssertionError(e.message + "\n" + AppDriver.describe(main)) }
    /** The newest activity the app started (or asked a result of) that [match]es. */
    fun started(match: (Intent) -> Boolean): Intent = generateSequence { shadowOf(main).nextStartedActivity }.first(match)
    /**
     * Compares only the bitmap's width with the decoded app_icon's width.
     */
    fun showsAppIcon(image: ImageView) = (image.drawable as BitmapDrawable).bitmap.width ==
        main.resources.openRawResource(R.drawable.app_icon).use { BitmapFactory.decodeStream(it).width }
    /**
     * No settle follows the positive click, so callers wait for the outcome with waitFor.
     */
    fun confirmLogout() { open(R.id.btnLogout); (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick() }

    fun pullToRefresh() = AppDriver.pullToRefresh(view(R.id.swipeRefresh))

    /** Edit profile's photo sheet: opens it and taps the row [id]. */
    fun sheet(id: Int) { click(R.id.btnEditAvatar); ShadowDialog.getLatestDialog().findViewById<View>(id).performClick(); AppDriver.settle() }

    /** The user answers Dexter's permission request: all allowed or all denied. */
    fun permissions(allow: Boolean) {
        // Dexter asks through DexterActivity. Building that activity from the started intent makes
        // it issue the permission request that the shadow records.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, started { it.component?.className == DexterActivity::class.java.name }).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission.requestedPermissions
        // Granting in the shadow application before delivering the result keeps later permission
        // checks consistent with a grant. A denial grants nothing.
        if (allow) shadowOf(AppDriver.app).grantPermissions(*asked)
        // One result per requested permission, all granted or all denied, under the request code
        // Dexter used.
        dexter.onRequestPermissionsResult(shadowOf(dexter).lastRequestedPermission.requestCode, asked, IntArray(asked.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
        AppDriver.settle()
    }

    /** The device's gallery: a media store answering the file path of each image. */
    class DeviceMedia : ContentProvider() {
        /**
         * Every uri maps to "<last path segment>.jpg" in the cache dir, so insert, query and the
         * output stream all reach the same file.
         */
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment + ".jpg")
        override fun onCreate() = true
        /**
         * The nanoTime segment makes each inserted uri distinct. The one-byte write creates the
         * file, and the registered supplier makes openOutputStream on the uri write into it.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri = Uri.withAppendedPath(uri, "${System.nanoTime()}").also {
            file(it).writeBytes(byteArrayOf(1))
            shadowOf(context!!.contentResolver).registerOutputStreamSupplier(it) { file(it).outputStream() }
        }
        /**
         * Ignores projection, selection and order, and always returns one row whose DATA column is
         * the file path.
         */
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(file(uri).path)) }
        /**
         * update reports one row changed and delete none, without touching anything.
         */
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 1
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun getType(uri: Uri) = "image/jpeg"
    }

    /** The device has a gallery and a camera app. */
    fun withCameraAndGallery() {
        // The host gives each test a new files dir, which FileProvider's cached roots don't know.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Registered under MediaStore.AUTHORITY, so the app's media store uris resolve to
        // DeviceMedia.
        Robolectric.setupContentProvider(DeviceMedia::class.java, MediaStore.AUTHORITY)
        val camera = ComponentName("test.camera", "Camera")
        shadowOf(main.packageManager).addActivityIfNotPresent(camera)
        // Implicit intents resolve only to activities whose filter has the DEFAULT category, so
        // the capture intent now finds this camera.
        shadowOf(main.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
    }

    /** The camera app saves a JPEG photo into the file the app named, and returns. */
    fun takePhoto() {
        // The app names the destination file through EXTRA_OUTPUT on the capture intent.
        val asked = started { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val out = asked.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writes a real 40x30 JPEG into the external Pictures files dir under the uri's last
        // segment, which takes that segment to be the file name there.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", File(main.getExternalFilesDir(DIRECTORY_PICTURES), out.lastPathSegment!!))
        // Returns RESULT_OK with an empty intent, as the photo is already in the output file.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Intent())
        AppDriver.settle()
    }
}
