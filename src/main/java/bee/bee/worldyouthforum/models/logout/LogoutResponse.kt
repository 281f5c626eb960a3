/*
 * Carries a logout reply: a success flag, a message and an untyped data list.
 */
package bee.bee.worldyouthforum.models.logout

data class LogoutResponse(
    val data: List<Any>,
    val message: String,
    val success: Boolean
)
