package bee.bee.worldyouthforum.models.auth.register

import com.google.gson.annotations.SerializedName

/**
 * The repeated password is checked on the client only and is not sent.
 */
data class RegisterBody(
    val name: String,
    val email: String,
    val password: String,
    @SerializedName("fcm_token")
    val fcmToken: String
)
