/*
 * A second set of paging counters, kept as plain non-null Ints separate from Meta.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class Pagination(
    val count: Int,
    val current_page: Int,
    val per_page: Int,
    val total: Int,
    val total_pages: Int
)
