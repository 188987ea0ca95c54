/*
 * Immutable screen state for the daily goal screen; its defaults describe a loading screen with no
 * item selected (-1) and no list yet.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.model.AppSettingsModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_settings.model.dailyGoal.DailyGoalItemModel

/**
 * As a data class, it lets a new state be derived with copy() by changing single fields.
 */
data class DailyGoalState(
    val selectItem: Int = -1,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
    val dailyGoalItemList: ImmutableList<DailyGoalItemModel>? = null,
    val longestChain: Int = 0,
    val hasChain: Boolean = true,
    val appSettingsModel: AppSettingsModel = AppSettingsModel(),
)
