/*
 * Holds the daily quest screen state as a data class, so updates are made with copy; the defaults
 * describe an empty screen that is still loading.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_competition.model.DailyQuestModel

/**
 * Equality compares every constructor property, the var list included, so changing that list
 * changes equality.
 */
data class DailyQuestState(
    val dailyQuests: ImmutableList<DailyQuestModel> = persistentListOf(),
    val dailyQuestsProgress: ImmutableList<Float> = persistentListOf(),
    val userCurrentGem: Int = 0,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    var persistentList: ImmutableList<String> = persistentListOf(),
    val hasRewards: Boolean = false
)
