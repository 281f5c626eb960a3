/*
 * Loads one notifications page through safeApiCall, sending the page number with the token read
 * from Preferences on each call.
 */
package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.network.BaseDataSource
import bee.bee.worldyouthforum.utiles.Preferences

class NotificationRepository : BaseDataSource() {

    suspend fun getNotification(page: Int) =
        safeApiCall { ApiClient.api.getNotification(page, Preferences.prefs.prefsToken) }
}
