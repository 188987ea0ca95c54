/*
 * Links a from–to text range to the hint table shown for it.
 */
package valsalio.amooz.feature_shared.model

data class HintsModel(
    val id: Int,
    val from: Int,
    val to: Int,
    val hintTable: HintTable
)
