/*
 * Holds one story option: a required main phrase plus optional audio, image and matching phrase.
 */
package valsalio.amooz.feature_story_domain.model

data class StoryOptionEntity(
    val mainPhrase: String,
    val mainAudio: String?,
    val matchAudio: String?,
    val imageUrl: String?,
    val matchPhrase: String?,
)
