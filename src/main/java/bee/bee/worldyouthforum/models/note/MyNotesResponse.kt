/*
 * Wraps the MyNote entries that Gson reads from the JSON "data" key.
 */
package bee.bee.worldyouthforum.models.note

import com.google.gson.annotations.SerializedName

data class MyNotesResponse(
    @SerializedName("data")
    val note: List<MyNote>
)
