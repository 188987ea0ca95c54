/*
 * One context entry, holding text under the JSON keys en and fa.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName

data class CreateAiQuestionContextBodyDto(
    @SerializedName("en")
    val en: String?,
    @SerializedName("fa")
    val fa: String?
)
