/*
 * Holds the immutable state of the Leitner review screen: remaining words, progress, today's
 * counts, settings and the delay options offered when a word is remembered.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.leitner.LeitnerSettingModel
import valsalio.amooz.feature_leitner.model.LeitnerDelayOption
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel

data class LeitnerReviewState(
    val leitnerWords: ImmutableList<LeitnerReviewModel> = persistentListOf(),
    val reviewProgress: Float = 0.0f,
    val todayWordsCount: Int = 0,
    val todayReadWordsCount: Int = 0,
    val leitnerSetting: LeitnerSettingModel = LeitnerSettingModel(),
    val rememberDelayOptions: ImmutableList<LeitnerDelayOption> = persistentListOf()
){
    /**
     * A session counts as finished once no review words remain, so the default empty state also
     * reads as completed.
     */
    val isReviewSessionCompleted get() = leitnerWords.isEmpty()
}
