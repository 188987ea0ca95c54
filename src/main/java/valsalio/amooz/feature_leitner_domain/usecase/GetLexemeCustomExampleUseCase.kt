/*
 * Fetches the custom examples stored for one lexeme from the LexemeRepository, passing the raw
 * track tag through getTrackTag first and returning the repository's Response unchanged.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LexemeCustomExampleEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemeCustomExampleUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    /**
     * It is called like a function and suspends, so it has to run inside a coroutine.
     */
    suspend operator fun invoke(
        lexemeId: Int,
        trackTag: String
    ): Response<List<LexemeCustomExampleEntity>> {
        return repository.getLexemeCustomExamples(
            lexemeId = lexemeId,
            trackTag = getTrackTag(trackTag)
        )
    }
}
