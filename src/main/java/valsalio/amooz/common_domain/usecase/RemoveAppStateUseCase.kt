/*
 * Deletes app state via AppStateRepository.removeStateFor, by key or by key plus an Int key2,
 * after passing trackTag through getTrackTag.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class RemoveAppStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {
    /**
     * Calls that give only key and trackTag pick the overload below, not this one with key2 = -1.
     */
    suspend operator fun invoke(
        key: String,
        key2: Int = -1,
        trackTag: String
    ) {
        repo.removeStateFor(key, key2, getTrackTag(trackTag))
    }

    suspend operator fun invoke(
        key: String,
        trackTag: String
    ) {
        repo.removeStateFor(key, getTrackTag(trackTag))
    }
}
