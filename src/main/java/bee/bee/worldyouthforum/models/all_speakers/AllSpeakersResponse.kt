package bee.bee.worldyouthforum.models.all_speakers

import com.google.gson.annotations.SerializedName

/**
 * Unlike AllSpeaker, this lists activities, each with its own speakers.
 */
data class AllSpeakersResponse(
    @SerializedName("data")
    val activities: List<Activity>
)
