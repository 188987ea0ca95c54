/*
 * Stores String app state through AppStateRepository.setToDayStateFor rather than setStateFor, by
 * key or by key plus an Int key2, with trackTag passed through getTrackTag.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class SetAppToDayStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {
    suspend operator fun invoke(
        key: String,
        key2: Int,
        value: String,
        trackTag: String
    ) {
        repo.setToDayStateFor(key, key2, value, getTrackTag(trackTag))
    }

    /**
     * With no key2, this calls the repository's key-only setToDayStateFor.
     */
    suspend operator fun invoke(
        key: String,
        value: String,
        trackTag: String
    ) {
        repo.setToDayStateFor(key, value, getTrackTag(trackTag))
    }
}
