/*
 * Holds an answer's main and match phrases, index and content, each nullable, defaulting to null
 * and keyed in snake_case.
 */
package valsalio.amooz.feature_question_data.model

import com.google.gson.annotations.SerializedName

data class StudentAnswerDto(
    @SerializedName("main_phrase") val mainPhrase: String? = null,
    @SerializedName("match_phrase") val matchPhrase: String? = null,
    @SerializedName("index") val index: Int? = null,
    @SerializedName("content") val content: String? = null,
)
