package bee.bee.worldyouthforum.models.home

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable so a post can go into a Bundle; like is var because the lists flip it in place,
 * and photo may be empty (the lists and the post screen then show no photo).
 */
data class Posts(
    val id: Int,
    val title: String,
    val description: String,
    @SerializedName("created_at")
    val createdAt: String,
    val photo: List<String>,
    var like: Boolean
) : Serializable
