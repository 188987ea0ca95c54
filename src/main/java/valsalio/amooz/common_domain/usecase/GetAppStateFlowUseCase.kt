/*
 * Observes stored app state as Flows from AppStateRepository by a string key, by a string key plus
 * an Int second key, or as a typed value. Each overload passes trackTag through getTrackTag and
 * delegates to the matching getFlowStateFor.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class GetAppStateFlowUseCase @Inject constructor(
    var repo: AppStateRepository
) {
    suspend operator fun invoke(
        key: String,
        key2: Int,
        trackTag: String
    ): Flow<String?> {
        return repo.getFlowStateFor(key, key2, getTrackTag(trackTag))
    }

    suspend operator fun invoke(
        key: String,
        trackTag: String
    ): Flow<String?> {
        return repo.getFlowStateFor(key, getTrackTag(trackTag))
    }

    /**
     * In the typed form, stateKey2 defaults to -1 and justToDay to false. The Flow is typed T?
     * even though defaultVal is required.
     */
    suspend operator fun <T> invoke(
        classOfT: Class<T>,
        stateKey: String,
        stateKey2: Int = -1,
        trackTag: String,
        justToDay: Boolean = false,
        defaultVal: T
    ): Flow<T?> {
        return repo.getFlowStateFor(
            classOfT = classOfT,
            stateKey = stateKey,
            stateKey2 = stateKey2,
            justToDay = justToDay,
            defaultVal = defaultVal,
            trackTag = getTrackTag(trackTag)
        )
    }
}
