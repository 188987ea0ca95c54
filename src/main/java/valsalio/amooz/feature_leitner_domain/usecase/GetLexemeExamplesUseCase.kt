/*
 * Fetches examples for one lexeme from the lexeme repository after converting the track tag; the
 * repository's Response is returned as is, with no error handling here.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LexemeExampleEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemeExamplesUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(lexemeId: Int, trackTag: String): Response<List<LexemeExampleEntity>> =
        repository.getLexemeExamples(lexemeId, getTrackTag(trackTag))
}
