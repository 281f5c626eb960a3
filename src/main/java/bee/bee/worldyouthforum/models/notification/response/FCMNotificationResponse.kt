package bee.bee.worldyouthforum.models.notification.response

import java.io.Serializable

/**
 * Serializable because it travels in an Intent under "notification"; poll_id and activity_id are
 * read with !!, so a payload should carry both (0 when not applicable).
 */
data class FCMNotificationResponse(
    val title: String?,
    val message: String?,
    val type: String?,
    val poll_id: Int?,
    val activity_id: Int?
) : Serializable
