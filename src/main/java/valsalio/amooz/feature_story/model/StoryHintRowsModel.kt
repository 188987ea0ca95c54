/*
 * One cell of a hint table row, holding optional hint text and the number of columns it spans,
 * which defaults to one.
 */
package valsalio.amooz.feature_story.model

data class StoryHintRowsModel(
    var colSpan: Int = 1,
    var hint: String? = null
)
