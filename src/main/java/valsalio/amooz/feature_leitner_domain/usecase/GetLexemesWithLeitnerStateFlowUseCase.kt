/*
 * Passes a request for a flow of lexemes with their Leitner state to the repository, converting
 * only the track tag; onlyDb defaults to false and null ids are forwarded as null.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemesWithLeitnerStateFlowUseCase @Inject constructor(
    private val repository: LexemeRepository,
) {
    suspend operator fun invoke(
        ids: List<Int>? = null,
        trackTag: String,
        onlyDb: Boolean = false
    ): Flow<Response<List<LeitnerEntity>>> {
        return repository.getLexemesWithLeitnerStateFlow(ids, getTrackTag(trackTag), onlyDb)
    }
}
