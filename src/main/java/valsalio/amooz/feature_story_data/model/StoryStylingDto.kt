/*
 * Optional attributes applied across the integer range between from and to.
 */
package valsalio.amooz.feature_story_data.model

data class StoryStylingDto(
    val attributes: StoryAttributesDto?,
    val from: Int,
    val to: Int
)
