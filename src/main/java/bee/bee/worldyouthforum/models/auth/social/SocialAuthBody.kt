package bee.bee.worldyouthforum.models.auth.social

import com.google.gson.annotations.SerializedName

/**
 * Callers pass these by name; accessToken is the provider's token ("google" or "facebook").
 */
data class SocialAuthBody(
    val provider: String,
    @SerializedName("access_token")
    val accessToken: String,
    val fcm_token: String
)
