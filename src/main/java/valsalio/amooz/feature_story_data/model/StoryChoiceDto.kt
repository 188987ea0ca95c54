/*
 * Pairs a choice's displayed text with its tts string, both declared non-null.
 */
package valsalio.amooz.feature_story_data.model

data class StoryChoiceDto(
    val text: String,
    val tts: String
)
