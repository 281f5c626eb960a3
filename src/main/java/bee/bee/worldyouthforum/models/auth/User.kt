package bee.bee.worldyouthforum.models.auth

/**
 * avatar is a URL or an empty string, never null, since it is stored as a plain String preference.
 */
data class User(
    val id: Int,
    val name: String,
    val email: String,
    val avatar: String
)
