/*
 * Parses an add-note reply into a success flag, a message, and the Note found under the JSON
 * "data" key.
 */
package bee.bee.worldyouthforum.models.note

import com.google.gson.annotations.SerializedName

data class AddNoteResponse(
    @SerializedName("success")
    val success:Boolean,
    @SerializedName("data")
    val note: Note,
    @SerializedName("message")
    val message:String
)
