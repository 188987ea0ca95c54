/*
 * Holds a story's integer id and its content_body, an ordered list of StoryElementDto elements.
 */
package valsalio.amooz.feature_story_data.model

data class StoryDto(
    val id: Int,
    val content_body: List<StoryElementDto>
)
