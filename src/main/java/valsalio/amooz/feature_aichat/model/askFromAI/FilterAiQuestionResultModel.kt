/*
 * One listed AI question, with a nullable id and title.
 */
package valsalio.amooz.feature_aichat.model.askFromAI

data class FilterAiQuestionResultModel(
    val id: Int?,
    val title: String?,
)
