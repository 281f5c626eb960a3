package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.network.BaseDataSource
import bee.bee.worldyouthforum.utiles.Preferences
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditProfileRepository : BaseDataSource() {

    /**
     * Both parts are required (without a new avatar the caller sends an empty file part); the
     * token is read from Preferences each time the block runs.
     */
    suspend fun updateProfile(avatar: MultipartBody.Part, name: RequestBody) =
        safeApiCall {
            ApiClient.api.updateProfile(
                avatar, name,
                Preferences.prefs.prefsToken
            )
        }
}
