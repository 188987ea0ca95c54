/*
 * Styling for the from-to range; hashCode is a stored field defaulting to zero, separate from the
 * hashCode() method.
 */
package valsalio.amooz.feature_question_domain.model

data class StylingEntity(
    val from: Int,
    val to: Int,
    val visibility: Boolean,
    val isHighlighted: Boolean,
    val attributes: StylingAttributesEntity?,
    val hashCode: Int = 0
)
