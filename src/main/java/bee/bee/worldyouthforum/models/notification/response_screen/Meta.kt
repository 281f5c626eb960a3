/*
 * Paging metadata with page numbers, item bounds, totals and the navigation Link list, all
 * non-null.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class Meta(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val links: List<Link>,
    val path: String,
    val per_page: Int,
    val to: Int,
    val total: Int
)
