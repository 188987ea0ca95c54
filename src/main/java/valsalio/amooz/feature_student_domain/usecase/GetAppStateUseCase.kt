/*
 * Reads a stored app state string for key and key2 from AppStateRepository, using trackTag after
 * getTrackTag, and picks one of two repository lookups.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject

import valsalio.amooz.common_domain.api.AppStateRepository
import valsalio.amooz.common_domain.extension.getTrackTag

class GetAppStateUseCase @Inject constructor(
    var repo: AppStateRepository
) {
    suspend operator fun invoke(
        key: String,
        key2: Int,
        trackTag: String,
        forEveryDay: Boolean = false
    ): String? {
        // When forEveryDay is false, the default, the call goes to getToDayStateFor; when true, it
        // goes to getStateFor.
        if (forEveryDay) {
            return repo.getStateFor(key, key2, getTrackTag(trackTag))
        }else{
            return repo.getToDayStateFor(key, key2, getTrackTag(trackTag))
        }
    }
}
