/*
 * Holds a from/to integer pair together with a visibility flag.
 */
package valsalio.amooz.feature_story_data.model

data class StoryDisplayDto(
    val from: Int,
    val to: Int,
    val visibility: Boolean
)
