/*
 * Starts the lexeme transfer for a track as a fire-and-forget coroutine in the injected download
 * scope. Invoke therefore returns at once, and the work is not bound to the caller's own scope.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.util.DownloadLexemeScope
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class TransferLexemeInBackgroundUseCase @Inject constructor(
    private val repository: LexemeRepository,
    @DownloadLexemeScope private val externalScope: CoroutineScope
) {
    operator fun invoke(trackTag: String) {
        externalScope.launch {
            val trackTag = getTrackTag(trackTag)
            repository.transferLexemes(trackTag)
        }
    }
}
