/*
 * One table cell: a hint string and the number of columns it spans.
 */
package valsalio.amooz.feature_story_data.model

data class StoryRowDto(
    val colspan: Int,
    val hint: String
)
