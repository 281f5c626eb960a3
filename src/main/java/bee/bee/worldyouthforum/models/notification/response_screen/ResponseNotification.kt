/*
 * Top-level notification page: a Data list plus Links, Meta and Pagination describing paging.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class ResponseNotification(
    val data: List<Data>,
    val links: Links,
    val meta: Meta,
    val pagination: Pagination
)
