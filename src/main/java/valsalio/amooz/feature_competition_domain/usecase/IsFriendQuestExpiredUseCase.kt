/*
 * Decides whether a friend quest has expired by comparing its end date through UtilProvider.
 */
package valsalio.amooz.feature_competition_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton

import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag

@Singleton
class IsFriendQuestExpiredUseCase @Inject constructor(
    private val utilProvider: UtilProvider
) {

    operator fun invoke(endDate: String?, trackTag: String): Boolean {
        if (endDate.isNullOrEmpty().not()) {
            val res = utilProvider.isDateBeforeToday(
                endDate!!,
                getTrackTag(trackTag))
            // Only a result of -1 means not expired; a null or empty endDate, a null result or any
            // other value returns true.
            if(res != null && res == -1 ) return false
        }
        return true
    }

}
