/*
 * Pairs a style with a from/to range and a visibility flag defaulting to true.
 */
package valsalio.amooz.feature_story.model

data class StoryStylingModel(
    val style: StoryAttributesModel,
    val from: Int,
    val to: Int,
    val visibility: Boolean = true
)
