package bee.bee.worldyouthforum.models.home

/**
 * success is the new state after the toggle: true when the post is now liked, false when unliked.
 */
data class LikeResponse(
    val success: Boolean,
    val message: String
)
