package bee.bee.worldyouthforum.models.all_speakers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable because an Activity holding speakers is passed through a Bundle.
 */
data class Speaker(
    val id: Int,
    val name: String,
    @SerializedName("job_title")
    val jobTitle: String,
    val avatar: String
) : Serializable
