/*
 * Starts a fetch of lexeme definitions by id in the injected download scope, so the caller returns
 * at once and gets no result back.
 */
package valsalio.amooz.feature_leitner_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.util.DownloadLexemeScope
import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository

class GetNonExistsLexemeDefinitionsUseCase @Inject constructor(
    private val repository: LexemeRepository,
    @DownloadLexemeScope private val externalScope: CoroutineScope
) {
    operator fun invoke(ids: List<Int>, trackTag: String) {
        externalScope.launch {
            // The tag passes through getTrackTag inside the coroutine, and this local shadows the
            // parameter.
            val trackTag = getTrackTag(trackTag)
            repository.getNonExistLexemeDefinitions(ids, trackTag)
        }
    }
}
