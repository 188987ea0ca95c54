/*
 * Holds text styling values; only direction and fontFamily may be null.
 */
package valsalio.amooz.feature_question.model

data class StylingAttributesModel(
    val alignment: String,
    val direction: String?,
    val fontFamily: String?,
    val fontSize: Int,
    val fontWeight: String,
    val lineSpacing: Int,
    val textColor: String
)
