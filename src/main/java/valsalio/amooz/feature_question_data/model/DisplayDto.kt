/*
 * Holds a from and to pair of ints with a visibility flag.
 */
package valsalio.amooz.feature_question_data.model

data class DisplayDto(
    val from: Int,
    val to: Int,
    val visibility: Boolean
)
