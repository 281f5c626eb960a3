package bee.bee.worldyouthforum.models.auth

import com.google.gson.annotations.SerializedName

/**
 * The Authorization header is built as "<tokenType> <accessToken>"; expiresAt may be missing.
 */
data class AuthData(
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_at")
    val expiresAt: String?,
    val user: User
)
