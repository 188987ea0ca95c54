/*
 * Pairs an optional transcript with an optional playable audio item.
 */
package valsalio.amooz.feature_question.model

import valsalio.amooz.feature_shared_domain.PlayItem

data class SentenceDialogueModel(
    val text: TranscriptModel?,
    val audio: PlayItem?
)
