/*
 * Holds a text's content and type, together with its display, hint and styling lists.
 */
package valsalio.amooz.feature_story_data.model

data class StoryTextDto(
    val content: String,
    val display: List<StoryDisplayDto>,
    val hints: List<StoryHintDto>,
    val styling: List<StoryStylingDto>,
    val type: String
)
