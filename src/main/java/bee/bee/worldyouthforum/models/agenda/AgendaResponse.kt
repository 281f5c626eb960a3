package bee.bee.worldyouthforum.models.agenda

import com.google.gson.annotations.SerializedName

/**
 * The annotation keeps the "data" key mapped, so renaming agenda is safe.
 */
data class AgendaResponse(
    @SerializedName("data")
    val agenda: Agenda
)
