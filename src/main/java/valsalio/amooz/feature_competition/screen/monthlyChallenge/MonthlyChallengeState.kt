/*
 * Immutable UI state for the monthly challenge screen. It holds the challenge item and challenge
 * models, trend chart points, progress values and flags for the first-day and expired cases.
 */
package valsalio.amooz.feature_competition.screen.monthlyChallenge

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.feature_competition.model.ChallengeItemModel
import valsalio.amooz.feature_competition.model.ChallengeModel

/**
 * Defaults describe the initial loading state: no models, an empty persistent chart list,
 * challengeItemId and addedValue at -1, previousValue at 0, and chart animation on.
 */
data class MonthlyChallengeState(
    val challengeItem: ChallengeItemModel? = null,
    val challenge: ChallengeModel? = null,
    val trendChartData: ImmutableList<ChartData> = persistentListOf(),
    val challengeItemId: Int = -1,
    val previousValue: Int = 0,
    val addedValue: Int = -1,
    val isFirstDay: Boolean = false,
    val isExpired: Boolean = false,
    val animateChart: Boolean = true,
    val loadingState: LoadingBoxState = LoadingBoxState.Loading,
    val thumbnailProgress: String? = null
)
