/*
 * Publishes the Application instance in a static field for code that has no Context.
 */
package bee.bee.worldyouthforum.base

import android.app.Application

/**
 * Keeps the application in baseApp for code that has no Context of its own, such as Preferences
 * and InternetConnection; it is set in onCreate, before any of them runs.
 */
class BaseApplication : Application() {

    companion object {
        lateinit var baseApp: Application
    }

    override fun onCreate() {
        super.onCreate()
        // Reading baseApp before this assignment throws, because it is lateinit.
        baseApp = this
    }
}
