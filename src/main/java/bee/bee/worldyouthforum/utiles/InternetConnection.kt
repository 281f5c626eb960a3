/*
 * Reports whether an active network is connected; it returns false when the connectivity service
 * is missing or there is no active network.
 */
package bee.bee.worldyouthforum.utiles

import android.content.Context
import android.net.ConnectivityManager
import bee.bee.worldyouthforum.base.BaseApplication

/**
 * Reads the active network from BaseApplication.baseApp, so that must already be set.
 */
object InternetConnection {

    fun hasInternetConnection(): Boolean {
        val manager = BaseApplication.baseApp
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        @Suppress("DEPRECATION")
        return manager.activeNetworkInfo?.isConnected == true
    }
}
