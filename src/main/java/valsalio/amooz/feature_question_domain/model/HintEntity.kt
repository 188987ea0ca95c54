/*
 * Pairs a hint table and an optional pronunciation with integer from and to values.
 */
package valsalio.amooz.feature_question_domain.model

data class HintEntity(
    val table: HintTableEntity,
    val pronunciation: PronunciationEntity?,
    val to: Int,
    val from: Int,
)
