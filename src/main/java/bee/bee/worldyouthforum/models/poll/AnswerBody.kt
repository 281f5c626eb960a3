/*
 * Gson serializes one chosen answer as question_id and answer_id fields.
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

data class AnswerBody(
    @SerializedName("question_id")
    var questionId: Int,
    @SerializedName("answer_id")
    var answerId: Int,
)
