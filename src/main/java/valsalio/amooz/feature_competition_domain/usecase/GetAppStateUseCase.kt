/*
 * Reads a stored app-state string for a key and index, after normalising the trackTag with
 * getTrackTag. By default it reads today's state, and it reads the other store when forEveryDay is
 * true.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class GetAppStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {
    suspend operator fun invoke(
        key: String,
        key2: Int,
        forEveryDay: Boolean = false,
        trackTag: String
    ): String? =
        if (forEveryDay.not()) {
            repo.getToDayStateFor(key, key2, getTrackTag(trackTag))
        } else {
            repo.getStateFor(stateKey = key, keyIndex = key2, trackTag = getTrackTag(trackTag))
        }
}
