package bee.bee.worldyouthforum.models.location

/**
 * Wraps the active event, whose address fields place the map marker.
 */
data class LocationResponse(
    val data: Data
)
