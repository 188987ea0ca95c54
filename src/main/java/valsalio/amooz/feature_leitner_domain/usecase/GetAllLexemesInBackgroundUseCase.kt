/*
 * Starts a full lexeme download in the injected download scope and returns immediately.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.util.DownloadLexemeScope
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetAllLexemesInBackgroundUseCase @Inject constructor(
    private val repository: LexemeRepository,
    @DownloadLexemeScope private val externalScope: CoroutineScope
) {
    operator fun invoke(trackTag: String) {
        // The launch is fire-and-forget: the Response from getAllLexemeList is thrown away, so the
        // caller gets no signal of success, failure or completion, and the work lives only as long
        // as the scope does.
        externalScope.launch {
            repository.getAllLexemeList(getTrackTag(trackTag))
        }
    }
}
