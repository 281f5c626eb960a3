package bee.bee.worldyouthforum.models.edit_profile

import bee.bee.worldyouthforum.models.auth.User

/**
 * Reuses the auth User, so name and avatar are non-null strings.
 */
data class UpdateProfileData(
    val user: User
)
