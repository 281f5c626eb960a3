/*
 * One poll question with its answer options, parsed by Gson.
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id")
    val id: Int,
    @SerializedName("question")
    val question: String,
    @SerializedName("answers")
    val answers: List<Answer>,
    @SerializedName("my_answer")
    val myAnswer: Int?
)
