/*
 * Hint table made of header strings and rows of HintRowEntity cells, with mutable fields.
 */
package valsalio.amooz.feature_question_domain.model

data class HintTableEntity(
    var headers: List<String>,
    var rows: List<List<HintRowEntity>>
)
