package bee.bee.worldyouthforum.models.auth

/**
 * Also used to read every error body, where only message and errors are present and data stays
 * null despite its non-null type.
 */
data class AuthResponse(
    val success: Boolean,
    val message: String?,
    val errors: Errors?,
    val data: AuthData
)
