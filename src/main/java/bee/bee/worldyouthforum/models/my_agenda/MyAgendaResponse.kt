/*
 * Wraps a list of Activity objects that Gson reads from the JSON "data" key.
 */
package bee.bee.worldyouthforum.models.my_agenda

import bee.bee.worldyouthforum.models.all_speakers.Activity
import com.google.gson.annotations.SerializedName

data class MyAgendaResponse(
    @SerializedName("data")
    val activities: List<Activity>
)
