/*
 * Mirrors one note record: its own id, its activity and user ids, the text, and created and
 * updated timestamps kept as raw strings.
 */
package bee.bee.worldyouthforum.models.note

import com.google.gson.annotations.SerializedName

data class Note (
    @SerializedName("id")
    val id: Int,
    @SerializedName("activity_id")
    val activityId: Int,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("note")
    val note: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("created_at")
    val createdAt: String
)
