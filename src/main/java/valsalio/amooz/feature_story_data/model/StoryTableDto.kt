/*
 * A table made of header strings plus rows, each row a list of cells.
 */
package valsalio.amooz.feature_story_data.model

data class StoryTableDto(
    val headers: List<String>,
    val rows: List<List<StoryRowDto>>
)
