/*
 * Wraps the chosen answers in a JSON array keyed "answers".
 */
package bee.bee.worldyouthforum.models.poll

import com.google.gson.annotations.SerializedName

data class ParticipateBody(
    @SerializedName("answers")
    val answers: List<AnswerBody>,
)
