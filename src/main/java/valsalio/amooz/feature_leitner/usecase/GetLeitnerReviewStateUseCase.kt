/*
 * Reduces a list of Leitner items to a single review state. Pending reviews take priority, then
 * items reviewed today with their summed XP, and otherwise the state is Empty, which an empty list
 * also gives.
 */
package valsalio.amooz.feature_leitner.usecase

import javax.inject.Inject
import kotlin.math.roundToInt

import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.screen.leitner.LeitnerState

class GetLeitnerReviewStateUseCase @Inject constructor() {
    operator fun invoke(list: List<LeitnerModel>): LeitnerState.LeitnerReviewState {
        val needCount = list.count { it.needReview() }
        val reviewedTodayCount = list.count { it.isReviewedToday() }
        return when {
            needCount != 0 -> {
                LeitnerState.LeitnerReviewState.NeedReview
            }
            reviewedTodayCount != 0 -> {
                val reviewedItems = list.filter { it.isReviewedToday() }
                // A null lastStudyXp counts as 0 in the sum.
                val totalXp = reviewedItems.fold(0f) { acc, item -> acc + (item.lastStudyXp ?: 0f) }
                LeitnerState.LeitnerReviewState.Reviewed(
                    wordsCount = reviewedTodayCount,
                    xp = if (totalXp != 0f) totalXp.coerceAtLeast(1f).roundToInt() else 0
                )
            }
            else -> {
                LeitnerState.LeitnerReviewState.Empty
            }
        }
    }
}
