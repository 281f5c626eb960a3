package bee.bee.worldyouthforum.models.notification.response

import java.io.Serializable

/**
 * Serializable because it travels in an Intent under "notification"; a missing poll_id or
 * activity_id is read as 0 (not applicable).
 */
data class FCMNotificationResponse(
    val title: String?,
    val message: String?,
    val type: String?,
    val poll_id: Int?,
    val activity_id: Int?
) : Serializable
