/*
 * Chooses the XP level for a session from its pass count, read from SessionRepository; when the
 * lookup yields no data or passed_times is null, the count is zero.
 */
package valsalio.amooz.feature_shared_domain.use_case

import javax.inject.Inject
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.feature_shared_domain.repository.SessionRepository

class GetSessionXpLimitationUseCase @Inject constructor(
    private val repo: SessionRepository,
    private val utilProvider: UtilProvider,
) {
    suspend operator fun invoke(sessionId: Int, trackTag: String?): XpLimitation {
       val sessionState = repo.getSessionState(sessionId, getTrackTag(trackTag)).successfulDataOrNull()
        // With no state, 0L is passed as the reference time.
        val hourPassed = utilProvider.hourPassedSince(sessionState?.date?:0L, getTrackTag(trackTag))
        // Example: passed_times 3 gives HALF_XP if hourPassed is 30, and ZERO_XP if it is 5.
        val xpLimitation = when(sessionState?.passed_times?:0){
            0->XpLimitation.FULL_XP
            1->XpLimitation.HALF_XP
            else-> if (hourPassed >= 24) XpLimitation.HALF_XP else XpLimitation.ZERO_XP
        }
        return xpLimitation
    }
}
