/*
 * Four nullable fields, each null by default, compared by value as a data class.
 */
package valsalio.amooz.feature_question_domain.model

data class StudentAnswerEntity(
    val mainPhrase: String? = null,
    val matchPhrase: String? = null,
    val index: Int? = null,
    val content: String? = null
)
