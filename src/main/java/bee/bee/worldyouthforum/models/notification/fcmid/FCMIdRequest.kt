package bee.bee.worldyouthforum.models.notification.fcmid

import com.google.gson.annotations.SerializedName

/**
 * Sent as a request body under the fcm_token key.
 */
data class FCMIdRequest(
    @SerializedName("fcm_token")
    val fcmToken: String
)
