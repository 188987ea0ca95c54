/*
 * Asks the MediacastRepository for definitions for a batch of ids and reduces the outcome to a
 * success flag.
 */
package valsalio.amooz.feature_mediacast_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class DownloadDefinitionsUseCase @Inject constructor(
    private val repository: MediacastRepository
) {
    suspend operator fun invoke(
        ids: List<Int>,
        trackTag: String
    ): Boolean {
        // An empty batch counts as success and makes no repository call.
        if(ids.isEmpty()) return true
        return repository.getDefinitions(ids,getTrackTag(trackTag)).isSuccessful
    }
}
