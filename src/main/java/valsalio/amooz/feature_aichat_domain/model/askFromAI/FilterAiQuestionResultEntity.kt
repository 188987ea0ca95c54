/*
 * Holds a nullable numeric id and a nullable title.
 */
package valsalio.amooz.feature_aichat_domain.model.askFromAI

data class FilterAiQuestionResultEntity(
    val id: Int?,
    val title: String?
)
