/*
 * Holds two integers, with equality and copy coming from the data class.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.model

data class DoubleValue(val val0: Int, val val1: Int)
