/*
 * A from and to pair tagged with an index; equality compares all three.
 */
package valsalio.amooz.feature_shared.component.sentence.model

data class RangeWithIndex(
    val from: Int,
    val to: Int,
    val index: Int,
)
