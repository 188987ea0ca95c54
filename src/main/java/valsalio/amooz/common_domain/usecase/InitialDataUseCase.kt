/*
 * Asks SyncRepository for initial data and returns its Response<Any> unchanged; trackTag is passed
 * through getTrackTag first.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.SyncRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response

@Singleton
class InitialDataUseCase @Inject constructor(
    var repo: SyncRepository
) {
    /**
     * Suspends until the repository call finishes.
     */
    suspend operator fun invoke(trackTag: String): Response<Any> {
        return repo.initialData(getTrackTag(trackTag))
    }
}
