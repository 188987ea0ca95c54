/*
 * One row in a filtered list, holding a nullable question id and title.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName

data class FilterAiQuestionResultDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: String?
)
