/*
 * One-shot counterpart of the flow-based lexeme-state use case: it calls the repository once with
 * the same arguments and returns a single Response instead of a Flow.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.model.LeitnerEntity
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetLexemesWithLeitnerStateUseCase @Inject constructor(
    private val repository: LexemeRepository,
) {
    suspend operator fun invoke(
        ids: List<Int>? = null,
        trackTag: String,
        onlyDb: Boolean = false
    ): Response<List<LeitnerEntity>> {
        return repository.getLexemesWithLeitnerState(ids, getTrackTag(trackTag), onlyDb)
    }
}
