/*
 * One story line: an optional id, its text, line type and visual direction, an optional character,
 * and a tts string.
 */
package valsalio.amooz.feature_story_data.model

data class StoryLineElementDto(
    val id: Int?,
    val text: StoryTextDto,
    val line_type: String,
    val visual_direction: String,
    val character: StoryCharacterDto?,
    val tts: String
)
