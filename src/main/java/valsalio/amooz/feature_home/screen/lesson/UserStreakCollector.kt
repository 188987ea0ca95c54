/*
 * Reads pairs of an XP summary and a score threshold and writes the streak day count and a
 * streak-enabled flag into the view model state. It removes the badge when the flag is set, or
 * when there is no chain and the score is short.
 */
package valsalio.amooz.feature_home.screen.lesson

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import valsalio.amooz.feature_student_domain.model.AnalyzedXpEntity

internal class UserStreakCollector<T>(private val viewModel: LessonViewModel) :
        FlowCollector<Pair<AnalyzedXpEntity?, Int?>> {
    override suspend fun emit(value: Pair<AnalyzedXpEntity?, Int?>) {
        val healthBadgeVisible = (value.first?.lastChain ?: 0) > 0 &&
                (value.first?.toDayScore
                    ?: 0 ) >= (value.second ?: 0)
        viewModel._state.update {
            it.copy(
                streakDays = value.first?.lastChain ?: 0,
                streakEnabled = healthBadgeVisible
            )
        }
        // With no XP summary and a threshold of 10, the chain is 0 and the score 0 is below 10, so
        // the badge is still removed.
        if (healthBadgeVisible ||
            (value.first?.lastChain
                ?: 0 ) < 1 && (value.first?.toDayScore
                ?: 0 ) < (value.second ?: 0)
        ) {
            viewModel.removeStreakBadge()
        }
    }
}
