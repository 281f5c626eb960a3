package bee.bee.worldyouthforum.models.auth

/**
 * Each field lists the messages for one form field; a field without errors is null.
 */
data class Errors(
    val email: List<String>?,
    val name: List<String>?,
    val password: List<String>?
)
