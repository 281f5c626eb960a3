/*
 * Pairs a note's id and mutable text with its Activity, read from the plural "activities" key,
 * which may be null.
 */
package bee.bee.worldyouthforum.models.note

import bee.bee.worldyouthforum.models.all_speakers.Activity
import com.google.gson.annotations.SerializedName

data class MyNote(
    @SerializedName("id")
    val id: Int,
    @SerializedName("note")
    var note: String,
    @SerializedName("activities")
    val activity: Activity?
)
