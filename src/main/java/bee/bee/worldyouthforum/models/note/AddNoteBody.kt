/*
 * Request body that pairs an activity id with note text, serialized as "activity_id" and "note".
 */
package bee.bee.worldyouthforum.models.note

import com.google.gson.annotations.SerializedName

data class AddNoteBody(
    @SerializedName("activity_id")
    val activityId: Int,
    @SerializedName("note")
    val note:String
)
