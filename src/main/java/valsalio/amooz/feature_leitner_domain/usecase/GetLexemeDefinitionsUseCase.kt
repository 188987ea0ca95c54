/*
 * Forwards a definitions lookup for the given lexeme ids to the lexeme repository, converting the
 * track tag first and returning the repository's Response unchanged.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LexemeDefinitionsEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemeDefinitionsUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    suspend operator fun invoke(
        ids: List<Int>,
        trackTag: String
    ): Response<List<LexemeDefinitionsEntity>> {
        return repository.getLexemeDefinitions(ids, getTrackTag(trackTag))
    }
}
