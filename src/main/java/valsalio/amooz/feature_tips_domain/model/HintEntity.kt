/*
 * Pairs a required hint table with two integers named from and to.
 */
package valsalio.amooz.feature_tips_domain.model

data class HintEntity(
    val table: HintTableEntity,
    val to: Int,
    val from: Int,
)
