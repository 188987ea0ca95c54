/*
 * Collects the distinct lexeme ids used in sentence transcripts, in first-seen order. It walks the
 * parts the same way AnalyzeMediacastSentencesUseCase does: top-level words, then each phrase's
 * inner words followed by the phrase's own id.
 */
package valsalio.amooz.feature_mediacast.usecase

import javax.inject.Inject
import valsalio.amooz.feature_mediacast.model.CookedContentModel

class GetLexemeIdsFromMediacastSentencesUseCase @Inject constructor() {

    operator fun invoke(list: List<CookedContentModel>) : List<Long> {
        val ids = mutableListOf<Long>()

        list.forEach {
            it.sentence?.transcript?.forEach {
                if (it.word != null) {
                    if (!ids.contains(it.word.wid)) {
                        ids.add(it.word.wid)
                    }
                } else if (it.phrase?.content != null && !it.phrase.content.isNullOrEmpty()){
                    it.phrase.content.forEach { c ->
                        if (c.word != null && !ids.contains(c.word.wid)) {
                            ids.add(c.word.wid)
                        }
                    }

                    if (!ids.contains(it.phrase.wid)) {
                        ids.add(it.phrase.wid)
                    }
                }
            }
        }

        return ids.toList()
    }
}
