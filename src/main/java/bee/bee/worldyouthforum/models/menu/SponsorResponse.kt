/*
 * Wraps the sponsor list, which Gson reads from the JSON "data" key.
 */
package bee.bee.worldyouthforum.models.menu

import com.google.gson.annotations.SerializedName

data class SponsorResponse(
    @SerializedName("data")
    val sponsors: List<Sponsor>
)
