/*
 * Holds a named location's address, latitude and longitude, plus start and end times kept as
 * strings.
 */
package bee.bee.worldyouthforum.models.location

data class Data(
    val address_address: String,
    val address_latitude: Double,
    val address_longitude: Double,
    val end: String,
    val id: Int,
    val name: String,
    val start: String
)
