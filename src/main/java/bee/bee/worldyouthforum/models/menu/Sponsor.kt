/*
 * Describes one sponsor by id, name and logo string, and implements Serializable.
 */
package bee.bee.worldyouthforum.models.menu

import java.io.Serializable

data class Sponsor(
    val id: Int,
    val name: String,
    val logo: String
): Serializable
