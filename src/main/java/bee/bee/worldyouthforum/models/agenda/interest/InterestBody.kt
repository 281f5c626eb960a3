package bee.bee.worldyouthforum.models.agenda.interest

import com.google.gson.annotations.SerializedName

/**
 * Sent as a request body; each call toggles the user's interest in that activity.
 */
data class InterestBody(
    @SerializedName("activity_id")
    val activityId: Int
)
