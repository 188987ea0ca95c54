/*
 * Declares styling for speaking questions. One pair of methods derives the highlight text and its
 * styles from a transcript or a list of dialogue sentences, either of which may be null. A suspend
 * method styles the detected text against the acceptable answers and returns a flag with those
 * styles.
 */
package valsalio.amooz.feature_question_domain

import valsalio.amooz.feature_question_domain.model.SentenceDialogueEntity
import valsalio.amooz.feature_question_domain.model.StylingEntity
import valsalio.amooz.feature_question_domain.model.TranscriptEntity

interface SpeakQuestionResult {
    fun getHighlightText(
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ): String?

    fun getHighlightTextStyles(
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ): List<StylingEntity>

    /**
     * endOfSpeech defaults to false, so callers pass true only to mark the detected text as final.
     */
    suspend fun getDetectedTextStyles(
        detected: String,
        endOfSpeech: Boolean = false,
        acceptableAnswers: List<String>,
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ): Pair<Boolean, List<StylingEntity>>
}
