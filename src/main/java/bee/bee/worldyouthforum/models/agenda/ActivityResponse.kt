package bee.bee.worldyouthforum.models.agenda

import bee.bee.worldyouthforum.models.all_speakers.Activity
import com.google.gson.annotations.SerializedName

/**
 * activity may be null, so callers read it with ?. and fall back to defaults.
 */
data class ActivityResponse(
    @SerializedName("data")
    val activity: Activity?
)
