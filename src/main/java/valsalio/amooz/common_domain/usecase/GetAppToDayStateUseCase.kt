/*
 * Reads one app-state string via AppStateRepository.getToDayStateFor, not getStateFor, keyed by
 * key or by key plus an Int key2, with trackTag passed through getTrackTag.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class GetAppToDayStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {

    suspend operator fun invoke(
        key: String,
        key2: Int,
        trackTag: String
    ): String? {
        // Null comes straight from the repository; no default applies.
        return repo.getToDayStateFor(key, key2, getTrackTag(trackTag))
    }

    suspend operator fun invoke(
        key: String,

        trackTag: String
    ): String? {
        return repo.getToDayStateFor(key, getTrackTag(trackTag))
    }
}
