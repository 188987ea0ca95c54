/*
 * Turns cooked content items into display rows plus highlight spans for each sentence. Each item
 * can add a sentence row, an image row, or both, in that order. Sentence text is built by joining
 * transcript parts. As it grows, each word or phrase records its character range and a highlight
 * type taken from the matching entry in the lexeme states. Sentence rows and their span lists are
 * added together, so span lists are indexed by sentence id; image rows appear only in the row
 * list.
 */
package valsalio.amooz.feature_mediacast.usecase

import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import valsalio.amooz.common_domain.extension.isStrictlyEnglishText
import valsalio.amooz.feature_mediacast.mapper.toHighlightableType
import valsalio.amooz.feature_mediacast.model.AnalizedMediacastSentenceModel
import valsalio.amooz.feature_mediacast.model.CookedContentModel
import valsalio.amooz.feature_mediacast.model.SimpleSentenceModel
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_shared.component.sentence.model.CookedTranslation
import valsalio.amooz.feature_shared.component.sentence.model.HighlightableText

class AnalyzeMediacastSentencesUseCase @Inject constructor() {

    /**
     * A lexeme missing from states still gets a span: its null state goes to toHighlightableType
     * with the review and comment flags set to false. An empty list returns two empty lists.
     */
    operator fun invoke(list: List<CookedContentModel>, states: List<LexemeWithStateEntity>) : AnalizedMediacastSentenceModel {
        val sentences = mutableListOf<SimpleSentenceModel>()
        // Gets exactly one entry per sentence row and none for image rows, so entry n belongs to
        // the sentence with id n.
        val highlightedSentences = mutableListOf<ImmutableList<HighlightableText>>()
        // Images get negative ids so they never collide with sentence ids
        var imageID = -1
        var sentenceID = 0

        list.forEach {
            it.sentence?.let {
                val highlightedSentence = mutableListOf<HighlightableText>()
                val fullSentence = buildString {
                    it.transcript.forEach {
                        if (it.word != null) {
                            // Scans states in a line and takes the first entry whose id equals the
                            // word's wid after toInt().
                            val wordState = states.firstOrNull { s-> s.id == it.word.wid.toInt() }
                            // The span is added before the word is appended, so length is still
                            // the start offset. After "I ", the word "run" gets from 2, to 5, len
                            // 3.
                            highlightedSentence.add(
                                HighlightableText(
                                    id = it.word.wid.toInt(),
                                    from = length,
                                    to = length + it.word.text.length,
                                    len = it.word.text.length,
                                    translation_in_context = it.word.translation_in_context?.map {
                                        CookedTranslation(it.language, it.text)
                                    },
                                    isPhrase = false,
                                    type = wordState.toHighlightableType(
                                        isPhrase = false,
                                        isTimeToReview = wordState?.isTimeToReview ?: false,
                                        haveComment = wordState?.haveComment ?: false
                                    )
                                )
                            )
                            append(it.word.text)

                        } else if (it.text != null) {
                            // Plain text parts extend the sentence without producing a span.
                            append(it.text)
                        } else if (it.phrase?.content != null && !it.phrase.content.isNullOrEmpty()){
                            // A phrase span covers everything its content appends, including plain
                            // text between words. A phrase whose content is null or empty adds
                            // neither text nor span.
                            val phraseStartIndex = length
                            it.phrase.content.forEach { c ->
                                if (c.word != null) {
                                    // Here the word is appended first and to is read afterwards,
                                    // which gives the same range as the top-level word branch.
                                    // Inner words carry no translation in context.
                                    val wordStartIndex = length
                                    append(c.word.text)
                                    val wordState = states.firstOrNull { s-> s.id == c.word.wid.toInt() }
                                    highlightedSentence.add(
                                        HighlightableText(
                                            id = c.word.wid.toInt(),
                                            from = wordStartIndex,
                                            to = length,
                                            len = c.word.text.length,
                                            translation_in_context = null,
                                            isPhrase = false,
                                            type = wordState.toHighlightableType(
                                                isPhrase = false,
                                                isTimeToReview = wordState?.isTimeToReview ?: false,
                                                haveComment = wordState?.haveComment ?: false
                                            )
                                        )
                                    )
                                } else if (c.text != null) {
                                    append(c.text)
                                }
                            }

                            val phraseState = states.firstOrNull { s-> s.id == it.phrase.wid.toInt() }
                            // The phrase span is added after its inner word spans, so the
                            // enclosing phrase follows the words inside it. For example, "give up"
                            // at offset 4, with a text part holding the space, yields word spans
                            // 4-8 and 9-11, then the phrase span 4-11 with len 7.
                            highlightedSentence.add(
                                HighlightableText(
                                    id = it.phrase.wid.toInt(),
                                    from = phraseStartIndex,
                                    to = length,
                                    len = length - phraseStartIndex,
                                    translation_in_context = it.phrase.translation_in_context?.map {
                                        CookedTranslation(it.language, it.text)
                                    },
                                    isPhrase = true,
                                    type = phraseState.toHighlightableType(
                                        isPhrase = true,
                                        isTimeToReview = phraseState?.isTimeToReview ?: false,
                                        haveComment = phraseState?.haveComment ?: false
                                    )
                                )
                            )
                        }
                    }
                }

                // Translation parts are joined without separators; parts with null text add
                // nothing.
                val fullTranslation = buildString {
                    it.translation.forEach {
                        append(it.text.orEmpty())
                    }
                }

                sentences.add(
                    SimpleSentenceModel(
                        id = sentenceID,
                        text = fullSentence,
                        translate = fullTranslation,
                        isEnglishText = fullSentence.isStrictlyEnglishText(),
                        isEnglishTranslate = fullTranslation.isStrictlyEnglishText()
                    )
                )

                // Added with the sentence row and before sentenceID advances, which keeps the two
                // indexes aligned.
                highlightedSentences.add(highlightedSentence.toImmutableList())
                sentenceID++
            }

            // Checked apart from sentence, so an item with both yields a sentence row and then an
            // image row. The image row has empty text and translation and does not advance
            // sentenceID.
            it.image?.let {
                sentences.add(
                    SimpleSentenceModel(
                        id = imageID,
                        translate = "",
                        text = "",
                        image = it.base64_jpg
                    )
                )

                imageID -= 1
            }
        }

        return AnalizedMediacastSentenceModel(
            simpleSentenceModelList = sentences.toImmutableList(),
            styles = highlightedSentences.toImmutableList()
        )
    }
}
