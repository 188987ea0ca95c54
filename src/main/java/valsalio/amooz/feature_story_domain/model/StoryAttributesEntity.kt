/*
 * Immutable text styling values; only font size, weight and color are required.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryAttributesEntity(
    val alignment: String?,
    val fontSize: Int,
    val fontWeight: String,
    val lineSpacing: Int?,
    val textColor: String,
    val fontFamily: String?
)
