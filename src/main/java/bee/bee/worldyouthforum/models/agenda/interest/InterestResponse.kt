package bee.bee.worldyouthforum.models.agenda.interest

import bee.bee.worldyouthforum.models.all_speakers.Activity
import com.google.gson.annotations.SerializedName

/**
 * The "data" key holds the activity after the toggle, with its new interest state.
 */
data class InterestResponse(
    val success: Boolean,
    val message: String,
    @SerializedName("data")
    val activity: Activity?
)
