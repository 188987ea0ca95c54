/*
 * One page of question summaries in results, together with the shared Pagination model; either may
 * be null.
 */
package valsalio.amooz.feature_aichat_data.model.askFromAI

import com.google.gson.annotations.SerializedName
import valsalio.amooz.common_domain.model.Pagination

data class FilterAiQuestionDto(
    @SerializedName("results")
    val results: List<FilterAiQuestionResultDto>?,
    @SerializedName("pagination")
    val pagination: Pagination?
)
