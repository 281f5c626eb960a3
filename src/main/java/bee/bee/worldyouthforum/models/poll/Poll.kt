/*
 * Gson parses a poll, with its questions, from snake_case JSON fields; implementing Serializable
 * lets the whole object go through Java serialization.
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Poll(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("participants")
    var participants: String,
    @SerializedName("questions")
    val questions: List<Question>,
    @SerializedName("title")
    val title: String
) : Serializable
