/*
 * A paging navigation link; url is typed Any, so its runtime type is left open.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class Link(
    val active: Boolean,
    val label: String,
    val url: Any
)
