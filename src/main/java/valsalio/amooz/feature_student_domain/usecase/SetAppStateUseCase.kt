package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

/**
 * key, key2 and value are forwarded unchanged; both branches resolve the tag the
 * same way.
 */
class SetAppStateUseCase @Inject constructor(
    var repo: AppStateRepository,
) {

    /**
     * Persist an app-state value for a given key pair.
     *
     * Stores `value` in `repo` identified by `key` and `key2`. If `forEveryDay` is true, the state is saved without a day restriction; otherwise it is saved only for the current day.
     *
     * @param key The identifier for the state entry.
     * @param key2 Secondary index associated with the key.
     * @param value The string value to save for the specified keys.
     * @param trackTag Optional tag used for tracing.
     * @param forEveryDay If true, save the value regardless of the day; otherwise save it for today only.
     */
    suspend operator fun invoke(
        key: String,
        key2: Int,
        value: String,
        trackTag: String? = null,
        forEveryDay: Boolean = false
    ) {
        // The default forEveryDay = false stores through setToDayStateFor; only an explicit true
        // uses setStateFor.
        if (!forEveryDay) {
            repo.setToDayStateFor(key, key2, value, getTrackTag(trackTag))
        } else {
            repo.setStateFor(key, key2, value, getTrackTag(trackTag))
        }
    }


}
