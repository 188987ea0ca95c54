/*
 * Passes a request for a flow of Leitner words straight to the lexeme repository, converting only
 * the track tag first.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLeitnerWordsFlowUseCase @Inject constructor(
    private val repository: LexemeRepository
) {
    /**
     * onlyDb defaults to true here, while the lexeme-state use cases default it to false; ids and
     * states default to null and are forwarded unchanged.
     */
    suspend operator fun invoke(
        ids: List<Int>?=null,
        trackTag: String,
        onlyDb: Boolean=true,
        states: List<String>? = null
    ): Flow<Response<List<LeitnerEntity>>> {
        return repository.getLeitnerWordsFlow(ids,getTrackTag(trackTag),onlyDb,states)
    }
}
