/*
 * Holds one dialogue line as an optional transcript plus an optional audio string.
 */
package valsalio.amooz.feature_question_domain.model

data class SentenceDialogueEntity(
    val text: TranscriptEntity?,
    val audio: String?
)
