/*
 * Returns the repository's transfer-status StateFlow unchanged, so collectors see its current
 * Response at once and then every later update.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetTransferLexemesStatusUseCase @Inject constructor(
    private val repository: LexemeRepository,
) {
    operator fun invoke(): StateFlow<Response<Unit>> {
        return repository.getTransferLexemesStatus()
    }
}
