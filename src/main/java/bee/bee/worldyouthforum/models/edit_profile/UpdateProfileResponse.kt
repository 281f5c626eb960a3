package bee.bee.worldyouthforum.models.edit_profile

/**
 * The updated user arrives under data.user, in the same shape as the auth user.
 */
data class UpdateProfileResponse(
    val success: Boolean,
    val message: String,
    val data: UpdateProfileData
)
