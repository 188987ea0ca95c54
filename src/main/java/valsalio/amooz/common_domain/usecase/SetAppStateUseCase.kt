/*
 * Writes app state through AppStateRepository. String values go by key, or by key plus an Int
 * key2, via setStateFor. Any non-null value can go via setStateOf with an optional justToDay flag.
 * Every overload passes trackTag through getTrackTag first.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class SetAppStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {

    suspend operator fun invoke(
        key: String,
        key2: Int,
        value: String,
        trackTag: String
    ) {
        repo.setStateFor(key, key2, value, getTrackTag(trackTag))
    }

    /**
     * A call of the form (key, value, trackTag) with a String value resolves here. The Any
     * overload gets String values only when stateKey2 or justToDay is named.
     */
    suspend operator fun invoke(
        key: String,
        value: String,
        trackTag: String
    ) {
        repo.setStateFor(key, value, getTrackTag(trackTag))
    }

    /**
     * value is non-null Any, so null cannot be written through this overload. stateKey2
     * defaults to -1 to match the typed reads.
     */
    suspend operator fun invoke(
        key: String,
        stateKey2: Int = -1,
        value: Any,
        trackTag: String,
        justToDay: Boolean = false
    ) {
        repo.setStateOf(
            stateKey = key,
            stateKey2 = stateKey2,
            stateVal = value,
            justToDay = justToDay,
            trackTag = getTrackTag(trackTag)
        )
    }
}
