package bee.bee.worldyouthforum.repositories

import bee.bee.worldyouthforum.models.auth.login.LoginBody
import bee.bee.worldyouthforum.models.auth.register.RegisterBody
import bee.bee.worldyouthforum.models.auth.social.SocialAuthBody
import bee.bee.worldyouthforum.network.ApiClient
import bee.bee.worldyouthforum.network.BaseDataSource

/**
 * These calls pass no stored token, unlike the other repositories; every body is non-null, as
 * Retrofit rejects a null @Body.
 */
class AuthRepository : BaseDataSource() {

    suspend fun login(body: LoginBody) = safeApiCall { ApiClient.api.login(body) }

    suspend fun register(body: RegisterBody) = safeApiCall { ApiClient.api.register(body) }

    suspend fun socialAuth(body: SocialAuthBody) = safeApiCall { ApiClient.api.socialAuth(body) }
}
