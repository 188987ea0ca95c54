/*
 * Text styling values: integer font size, weight and colour as strings, with optional alignment,
 * line spacing and font family.
 */
package valsalio.amooz.feature_story.model

data class StoryAttributesModel(
    val alignment: String?,
    val fontSize: Int,
    val fontWeight: String,
    val lineSpacing: Int?,
    val textColor: String,
    val fontFamily: String?
)
