/*
 * First and last page URLs are Strings, while next and prev are typed Any.
 */
package bee.bee.worldyouthforum.models.notification.response_screen

data class Links(
    val first: String,
    val last: String,
    val next: Any,
    val prev: Any
)
