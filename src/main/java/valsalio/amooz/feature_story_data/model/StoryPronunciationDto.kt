/*
 * Holds a word and its audio, both nullable, under a required integer id.
 */
package valsalio.amooz.feature_story_data.model

data class StoryPronunciationDto(
    val id: Int,
    val word: String?,
    val audio: String?
)
