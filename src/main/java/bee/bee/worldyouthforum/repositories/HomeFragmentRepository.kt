/*
 * Fetches pages of home posts and sends post likes through safeApiCall, reading the stored token
 * from Preferences each time a block runs.
 */
package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.network.BaseDataSource
import bee.bee.worldyouthforum.utiles.Preferences

class HomeFragmentRepository : BaseDataSource() {

    suspend fun getHomePosts(page: Int) =
        safeApiCall { ApiClient.api.getHomePosts(page, Preferences.prefs.prefsToken) }

    suspend fun setLike(post_id: Int) =
        safeApiCall { ApiClient.api.likePost(post_id, Preferences.prefs.prefsToken) }
}
