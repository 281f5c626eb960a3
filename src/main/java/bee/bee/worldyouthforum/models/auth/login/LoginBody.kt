package bee.bee.worldyouthforum.models.auth.login

import com.google.gson.annotations.SerializedName

/**
 * Sent as a request body; fcmToken travels under the fcm_token key.
 */
data class LoginBody(
    val email: String,
    val password: String,
    @SerializedName("fcm_token")
    val fcmToken: String
)
