/*
 * Value triple pairing an integer span from..to with an index.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

data class RangeWithIndex(val from: Int, val to: Int, val index: Int)
