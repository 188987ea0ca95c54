package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class GetAppStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {

    /**
     * These are string reads. key2 is required here, unlike the typed forms, where it defaults to
     * -1.
     */
    suspend operator fun invoke(
        key: String,
        key2: Int,
        trackTag: String
    ): String? {
        return repo.getStateFor(key, key2, getTrackTag(trackTag))
    }

    suspend operator fun invoke(
        key: String,
        trackTag: String
    ): String? {
        return repo.getStateFor(key, getTrackTag(trackTag))
    }

    /**
     * Returns T, not T?, and hands defaultValue to the repository. CanShowVpnWarningUseCase uses
     * this form for its suppression flag.
     */
    suspend operator fun <T> invoke(
        clazz: Class<T>,
        key: String,
        stateKey2: Int = -1,
        trackTag: String,
        justToDay: Boolean = false,
        defaultValue: T
    ): T {
        return repo.getStateOf(
            classOfT = clazz,
            stateKey = key,
            stateKey2 = stateKey2,
            justToDay = justToDay,
            defaultVal = defaultValue,
            trackTag = getTrackTag(trackTag)
        )
    }

    /**
     * The same lookup without a default. Leaving out defaultValue selects this overload, so callers
     * must handle null.
     */
    suspend operator fun <T> invoke(
        clazz: Class<T>,
        key: String,
        stateKey2: Int = -1,
        trackTag: String,
        justToDay: Boolean = false
    ): T? {
        return repo.getStateOfOrNull(
            classOfT = clazz,
            stateKey = key,
            stateKey2 = stateKey2,
            justToDay = justToDay,
            trackTag = getTrackTag(trackTag)
        )
    }
}
