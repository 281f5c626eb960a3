package bee.bee.worldyouthforum.models.all_speakers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so it can be a navigation argument, which is why Speaker is Serializable too;
 * isInterest and myNote are var so screens can update them in place.
 */
data class Activity(
    val id: Int,
    val title: String,
    val location: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    val interests: Int,
    @SerializedName("is_interest")
    var isInterest: Boolean,
    @SerializedName("my_note")
    var myNote: String?,
    val speakers: List<Speaker>?
) : Serializable
