/*
 * Pairs a main phrase with a match phrase, each with its own nullable audio.
 */
package valsalio.amooz.feature_story_data.model

data class StoryPairDto(
    val main_phrase: String?,
    val match_phrase: String?,
    val main_audio: String?,
    val match_audio: String?
)
