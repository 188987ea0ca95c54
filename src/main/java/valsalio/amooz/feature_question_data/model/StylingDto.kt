/*
 * Pairs nullable styling attributes with a span bounded by from and to.
 */
package valsalio.amooz.feature_question_data.model

data class StylingDto(
    val from: Int,
    val to: Int,
    val attributes: StylingAttributesDto?,
)
