/*
 * One dialogue line; its transcript, character and audio may each be absent.
 */
package valsalio.amooz.feature_tips.model

import valsalio.amooz.feature_shared_domain.PlayItem

data class DialogueLineModel(
    val transcript: TranscriptModel?,
    val character: CharacterModel?,
    val audio: PlayItem?
)
