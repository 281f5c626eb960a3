package bee.bee.worldyouthforum.models.home

import com.google.gson.annotations.SerializedName

/**
 * An empty posts list marks the page past the last one, which ends paging.
 */
data class PostsResponse(
    @SerializedName("data")
    val posts: List<Posts>
)
