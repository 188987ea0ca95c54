/*
 * Reads a stored string state addressed by a key plus an Int second key. By default it reads
 * today's state; with forEveryDay set, it reads the general one.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class GetAppStateUseCase @Inject constructor(var repo: AppStateRepository) {
    suspend operator fun invoke(
        key: String,
        key2: Int,
        trackTag: String,
        forEveryDay: Boolean = false
    ): String? {
        // forEveryDay false, the default, selects getToDayStateFor.
        return if (!forEveryDay) {
            repo.getToDayStateFor(key, key2, getTrackTag(trackTag))
        } else {
            repo.getStateFor(key, key2, getTrackTag(trackTag))
        }
    }
}
