/*
 * Runs SyncRepository.sync with the given SyncOptions and the getTrackTag result, returning its
 * Response<Any> unchanged.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.SyncRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SyncOptions

@Singleton
class SyncUseCase @Inject constructor(
    var repo: SyncRepository
) {
    /**
     * Suspends for the whole repository call; options are passed through without checks.
     */
    suspend operator fun invoke(options: SyncOptions, trackTag: String): Response<Any> {
        return repo.sync(options, getTrackTag(trackTag))
    }
}
