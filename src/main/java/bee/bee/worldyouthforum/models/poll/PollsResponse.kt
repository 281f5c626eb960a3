/*
 * Gson maps a list reply, reading the polls from the JSON "data" field.
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

data class PollsResponse(
    @SerializedName("data")
    val polls: List<Poll>
)
