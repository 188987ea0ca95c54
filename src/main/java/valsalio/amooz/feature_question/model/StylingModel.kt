/*
 * Describes one styled range, from and to, with visibility, highlighting and attributes.
 */
package valsalio.amooz.feature_question.model

data class StylingModel(
    val from: Int,
    val to: Int,
    val visibility: Boolean,
    val isHighlighted: Boolean,
    val attributes: StylingAttributesModel,
    val hashCode: Int,
)
