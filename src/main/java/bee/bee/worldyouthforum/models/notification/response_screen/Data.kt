/*
 * One notification entry; with no @SerializedName, its snake_case property names must match the
 * JSON keys.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class Data(
    val created_at: String,
    val data: DataX,
    val id: String,
    val type: String
)
