/*
 * Pairs a nullable result list with the shared Pagination type, which is also nullable.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

import valsalio.amooz.common_domain.model.Pagination

data class FilterAiQuestionEntity(
    val results : List<FilterAiQuestionResultEntity>?,
    val pagination: Pagination?,
)
