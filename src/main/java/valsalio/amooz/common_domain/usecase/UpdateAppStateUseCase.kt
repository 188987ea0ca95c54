/*
 * Reads the stored string state for a key, or a key plus an Int second key, passes it to the
 * caller's transform, and writes the transformed string back through AppStateRepository.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class UpdateAppStateUseCase @Inject constructor(
    private val repo: AppStateRepository
) {
    suspend operator fun invoke(
        key: String,
        transform: (String?) -> String,
        trackTag: String,
    ) {
        var state = repo.getStateFor(key,trackTag)
        state = transform(state)
        // The write tags with getTrackTag(trackTag), whereas the read above passes trackTag
        // unchanged.
        repo.setStateFor(key, state, getTrackTag(trackTag))
    }

    suspend operator fun invoke(
        key: String,
        key2: Int,
        transform: (String?) -> String,
        trackTag: String,
    ){
        var state = repo.getStateFor(key,key2,trackTag)
        state = transform(state)
        repo.setStateFor(key, key2, state, getTrackTag(trackTag))
    }
}
