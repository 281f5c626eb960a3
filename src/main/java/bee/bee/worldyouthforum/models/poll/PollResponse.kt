/*
 * Gson maps a single-poll reply, where the JSON "data" field fills poll beside success and
 * message.
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

data class PollResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("data")
    val poll: Poll,
    @SerializedName("message")
    val message: String
)
