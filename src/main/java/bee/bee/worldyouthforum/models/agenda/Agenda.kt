package bee.bee.worldyouthforum.models.agenda

/**
 * The event with its days in order; each day carries its own activities.
 */
data class Agenda(
    val id: Int,
    val name: String,
    val days: List<Day>
)
