/*
 * Pairs an integer span from from to to with optional styling attributes.
 */
package valsalio.amooz.feature_tips_data.model

data class StylingDto(
    val from: Int,
    val to: Int,
    val attributes: StylingAttributesDto?
)
