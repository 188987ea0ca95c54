/*
 * Looks up one lexeme that exactly matches the word, after passing the track tag through
 * getTrackTag, and returns the repository's Response as is, whether it succeeded or failed.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LexemeEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class SearchLexemeExactMatch @Inject constructor(
    private val repository: LexemeRepository,
) {
    suspend operator fun invoke(word: String, trackTag: String): Response<LexemeEntity> {
        val trackTag = getTrackTag(trackTag)
        return repository.searchLexemeExactMatch(word, trackTag)
    }
}
