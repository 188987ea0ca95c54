/*
 * Styles the range from..to; visibility false marks it as an input range.
 */
package valsalio.amooz.feature_tips.model

data class StylingModel(
    val from: Int,
    val to: Int,
    val attributes: StylingAttributesModel,
    val visibility: Boolean? = null
)
