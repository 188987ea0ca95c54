/*
 * Ties a from/to integer pair to a required table and an optional pronunciation.
 */
package valsalio.amooz.feature_story_data.model

data class StoryHintDto(
    val from: Int,
    val to: Int,
    val table: StoryTableDto,
    val pronunciation: StoryPronunciationDto?
)
