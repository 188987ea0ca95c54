/*
 * One dialogue line whose transcript, character and audio may each be null.
 */
package valsalio.amooz.feature_tips_domain.model

data class DialogueLineEntity(
    val transcript: TranscriptEntity?,
    val character: CharacterEntity?,
    val audio: String?
)
