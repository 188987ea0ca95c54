/*
 * Compares recognized speech against a question's text, highlights the question's styled spans
 * whose words were heard, and grades the speech once it ends. getHighlightTextStyles copies the
 * source styling into styledTexts, and getDetectedTextStyles then updates that list in place on
 * each call, so the first must run before detection for any highlight to appear. questionWords is
 * filled on the first detection call and reused after that. The accepted flag is cleared on every
 * detection call and is set only after grading the final speech.
 */
package valsalio.amooz.feature_question_data

import java.util.Locale
import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getIndicesIn
import valsalio.amooz.common_domain.extension.removeNonEnglishWords
import valsalio.amooz.common_domain.extension.trimEnglishPunctuations
import valsalio.amooz.common_domain.model.GradeType
import valsalio.amooz.feature_question_domain.SpeakQuestionResult
import valsalio.amooz.feature_question_domain.model.SentenceDialogueEntity
import valsalio.amooz.feature_question_domain.model.StylingEntity
import valsalio.amooz.feature_question_domain.model.TranscriptEntity
import valsalio.amooz.feature_shared_domain.Grader

class SpeakQuestionResultImpl @Inject constructor(
    private val grader: Grader
) : SpeakQuestionResult {


    private var questionWords: List<List<String>> = emptyList()
    private var styledTexts = mutableListOf<StylingEntity>()
    private var accepted: Boolean = false

    /**
     * Only the grader's accepted flag is used; the detected sentence counts as correct when it
     * matches any of the acceptable answers under this comparator.
     */
    private suspend fun isCorrect(
        sentence: String,
        acceptableAnswers: List<String>
    ): Boolean {
        val similarity = GradeType.Comparator(false, 0.5)
        return grader.gradeAcceptable(sentence, acceptableAnswers, similarity).accepted
    }

    // Sentences are styled individually when any of them has audio.
    private fun useSentenceStyling(
        questionSentences: List<SentenceDialogueEntity>?
    ) = questionSentences?.find { sentence ->
        sentence.audio != null
    } != null

    private fun extractQuestionWords(
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ){
        // Words are extracted once per instance, so later calls reuse the first result even if
        // they pass a different transcript or sentences.
        if (questionWords.isNotEmpty()) {
            return
        }
        // In sentence mode there is one word list per sentence, in the same order as
        // questionSentences; otherwise a single list comes from the transcript.
        val questionText = if (useSentenceStyling(questionSentences))
            questionSentences?.map { sentence ->
                sentence.text?.content
            }.orEmpty()
        else
            listOf(questionTranscript?.content)
        // If every source text is null, the list stays empty and detection returns early; a null
        // text among non-null ones becomes an empty string.
        questionWords = if (questionText.all { it == null }) emptyList() else questionText.map { text ->
            text.orEmpty().removeNonEnglishWords()
                .lowercase(Locale.ROOT)
                .split(" ")
        }
    }



    override fun getHighlightText(
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ): String? {
        // Picks the first sentence that has audio, the same one whose styling
        // getHighlightTextStyles returns.
        return if (useSentenceStyling(questionSentences))
            questionSentences?.find { sentence ->
                sentence.audio != null
            }?.text?.content
        else
            questionTranscript?.content
    }

    override fun getHighlightTextStyles(
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ): List<StylingEntity> {
        return (
                if (useSentenceStyling(questionSentences))
                    questionSentences?.find { sentence ->
                        sentence.audio != null
                    }?.text?.styling
                else
                    questionTranscript?.styling
                ).orEmpty().toMutableList().also {
                // Replaces the shared list with a fresh mutable copy of the source styling,
                // dropping highlights left by earlier detection calls.
                styledTexts = it
            }
    }

    override suspend fun getDetectedTextStyles(
        detected: String,
        endOfSpeech: Boolean,
        acceptableAnswers: List<String>,
        questionTranscript: TranscriptEntity?,
        questionSentences: List<SentenceDialogueEntity>?
    ): Pair<Boolean, List<StylingEntity>> {
        // Cleared on every call, so only an end-of-speech call that passes grading can return
        // true.
        accepted = false
        // Lowercased so the match is case-insensitive against the lowercased question words.
        val detectedWords = detected
            .lowercase(Locale.ROOT)
            .split(" ")
            .map { detectedWord ->
                detectedWord.trimEnglishPunctuations()
            }
        // Records every range matched in this call; at end of speech, highlights outside it are
        // cleared.
        val listOfHighlightStyles = mutableListOf<Pair<Int, Int>>()

        extractQuestionWords(questionTranscript, questionSentences)
        if (questionWords.isEmpty()) {
            return Pair(
                first = accepted,
                second = styledTexts
            )
        }


        // In sentence mode, only the word list at the index of the first sentence with audio is
        // checked.
        questionWords.forEachIndexed words@{ index, sentenceWords ->
            if (useSentenceStyling(questionSentences) &&
                index != questionSentences?.indexOfFirst { sentence -> sentence.audio != null }
            ) {
                return@words
            }
            sentenceWords.forEach word@{ questionWord ->
                if (detectedWords.contains(questionWord.trimEnglishPunctuations()).not()) {
                    return@word
                }
                val content = if (useSentenceStyling(questionSentences))
                    questionSentences?.getOrNull(index)?.text?.content
                else
                    questionTranscript?.content
                content?.let {
                    questionWord.trimEnglishPunctuations().getIndicesIn(
                        content.trimEnglishPunctuations()
                    )?.forEach { pair ->
                        val from = pair.first
                        // The end from getIndicesIn is shifted by one before being compared with
                        // style bounds.
                        val to = pair.second + 1

                        listOfHighlightStyles.add(Pair(from, to))
                        val indexToUpdate = styledTexts.indexOfFirst { styledText ->
                            styledText.from == from && styledText.to == to
                        }

                        // An exact span match is flagged in place. Otherwise a wider span that
                        // contains the range is copied with the narrower bounds and appended, e.g.
                        // a style 0..11 with a match at 6..11 adds a highlighted 6..11 entry and
                        // keeps the original.
                        if (indexToUpdate != -1) {
                            styledTexts[indexToUpdate] = styledTexts[indexToUpdate].copy(
                                isHighlighted = true
                            )
                        } else {
                            styledTexts.find { style ->
                                style.from <= from && style.to >= to
                            }?.let { style ->
                                val updatedStyle = style.copy(
                                    from = from,
                                    to = to,
                                    isHighlighted = true
                                )
                                // Prevents duplicate entries when the same word is matched again
                                // on later interim calls.
                                if (styledTexts.contains(updatedStyle).not()) {
                                    styledTexts.add(updatedStyle)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Interim results return the highlights without grading, and highlights build up across
        // these calls.
        if (endOfSpeech.not()) {
            return Pair(
                first = accepted,
                second = styledTexts
            )
        }
        val isCorrect = isCorrect(
            sentence = detected,
            acceptableAnswers = acceptableAnswers
        )
        if (isCorrect) {
            accepted = true
        }
        // Keeps a highlight only if this final call matched it, e.g. a range flagged during an
        // interim result but missing from the final speech is cleared.
        styledTexts = styledTexts.map {
            if (it.isHighlighted)
                it.copy(isHighlighted = listOfHighlightStyles.contains(Pair(it.from, it.to)))
            else it
        }.toMutableList()

        return Pair(
            first = accepted,
            second = styledTexts
        )
    }
}
