/*
 * Holds the UI state for general settings: the setting groups, null until the first load, and a
 * loading indicator that starts at Loading.
 */
package valsalio.amooz.feature_settings.screen.generalSetting

import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_settings.model.generalSetting.GeneralSettingModel

data class GeneralSettingState(
    val generalSettingModel: ImmutableList<GeneralSettingModel>? = null,
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Loading,
)
