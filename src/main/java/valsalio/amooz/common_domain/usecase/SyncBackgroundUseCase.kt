/*
 * Calls SyncRepository.syncBackground with the getTrackTag result and a force flag.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.SyncRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class SyncBackgroundUseCase @Inject constructor(
    private val repository: SyncRepository
) {
    /**
     * Not suspend, so callable outside coroutines; force defaults to false.
     */
    operator fun invoke(trackTag: String, force: Boolean = false) {
        repository.syncBackground(getTrackTag(trackTag), force)
    }
}
