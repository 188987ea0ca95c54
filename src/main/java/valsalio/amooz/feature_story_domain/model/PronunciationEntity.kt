/*
 * Immutable value holding an id plus optional word and audio strings.
 */
package valsalio.amooz.feature_story_domain.model

data class PronunciationEntity(
    val id: Int,
    val word: String?,
    val audio: String?
)
