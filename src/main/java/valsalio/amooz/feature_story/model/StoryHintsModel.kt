/*
 * Pairs a hint table with an index and a start/end range.
 */
package valsalio.amooz.feature_story.model

data class StoryHintsModel(
    val index: Int,
    val rangeEnd: Int,
    val rangeStart: Int,
    val hintTableModel: StoryHintTableModel,
)
