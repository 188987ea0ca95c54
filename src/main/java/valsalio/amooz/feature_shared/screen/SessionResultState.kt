/*
 * Immutable snapshot of the session result screen's data, changed only through copy. The nullable
 * Booleans isSynced, continueRequested and haveChallengeChanged can be null as a value distinct
 * from false.
 */
package valsalio.amooz.feature_shared.screen

import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shared_domain.model.XpLimitation

data class SessionResultState(
    val lessonId: Int = -1,
    val sessionId: Int = -1,
    val xp: Int = 0,
    val xpHalf: Int = 0,
    val score: Int = 0,
    val scoreOverAll: Int = 100,
    val isLoading: Boolean = false,
    val isBoostXp: Boolean = false,
    // Limitations for XP
    val xpLimitation: XpLimitation = XpLimitation.FULL_XP,
    val isOpenerExam: Boolean = false,
    val isPassed: Boolean = false,
    val isSynced: Boolean? = null,
    val continueRequested: Boolean? = null,
    val haveChallengeChanged: Boolean? = null,
    val loadingState: LoadingBoxState = LoadingBoxState.Success,
    val sessionResultType: SessionResultType = SessionResultType.None,
)
