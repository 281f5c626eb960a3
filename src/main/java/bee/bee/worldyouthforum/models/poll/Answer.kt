/*
 * Gson maps one selectable poll answer, its id and title, from JSON.
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String
)
