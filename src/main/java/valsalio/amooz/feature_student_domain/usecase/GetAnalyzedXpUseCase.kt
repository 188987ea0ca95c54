/*
 * Combines the daily-goal stream and the gained-XP stream into one Flow of analysis and goal
 * pairs. Kotlin's combine waits until both sources have emitted once, then recomputes on every
 * later emission from either source, feeding the latest XP list and goal into AnalyzeXpUseCase.
 */
package valsalio.amooz.feature_student_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_student_domain.model.AnalyzedXpEntity

class GetAnalyzedXpUseCase @Inject constructor(
    private val getUserDailyGoalUseCase: GetUserDailyGoalUseCase,
    private val getUserGainedXpsUseCase: GetUserGainedXpsUseCase,
    private val analyzeXpUseCase: AnalyzeXpUseCase
) {
    operator fun invoke(trackTag: String) = combine(
        getUserDailyGoalUseCase.invoke(getTrackTag(trackTag)),
        getUserGainedXpsUseCase.invoke(getTrackTag(trackTag))
    ) { usersDailyGoalXp, xps ->
        val correctionXp = when {
            // The goal is used only when its response is successful; otherwise null leaves the
            // stored goals untouched in the analysis.
            usersDailyGoalXp.isSuccessful -> (usersDailyGoalXp as Response.Success).data
            else -> null
        }
        val analyzedXp: AnalyzedXpEntity? = when {
            // A failed response or a null list gives a null analysis instead of an empty one.
            xps.isSuccessful -> (xps as Response.Success).data?.let { analyzeXpUseCase.invoke(it, correctionXp) }
            else -> null
        }
        // The goal is emitted alongside the analysis, so collectors still receive it when the
        // analysis is null.
        analyzedXp to correctionXp
    }
}
