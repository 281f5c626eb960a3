package bee.bee.worldyouthforum.models.all_speakers

import com.google.gson.annotations.SerializedName

/**
 * The list of every speaker; the annotation keeps the "data" key mapped.
 */
data class AllSpeaker(
    @SerializedName("data")
    val speaker: List<Speaker>
)
