/*
 * Nested notification payload holding text fields plus poll and activity ids as Int.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class DataX(
    val message: String,
    val poll_id: Int,
    val activity_id: Int,
    val title: String,
    val type: String
)
