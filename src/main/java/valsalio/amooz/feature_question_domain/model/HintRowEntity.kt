/*
 * One cell of a hint table row, with a colspan and nullable text.
 */
package valsalio.amooz.feature_question_domain.model

data class HintRowEntity(
    var colspan: Int,
    var hint_text: String?
)
