/*
 * Bundles the values one settings screen state needs into a single immutable data class: check
 * rows, app settings, loading status and two flags, each with a default.
 */
package valsalio.amooz.feature_settings.screen.notifications

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import valsalio.amooz.common.model.AppSettingsModel
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_settings.model.notifications.CheckRowModel

/**
 * With no arguments this gives an empty persistent row list, a default AppSettingsModel,
 * LoadingBoxState.Success, hasPermission false and firstTime true; as a data class, changes are
 * made through copy().
 */
internal data class NotificationSettingsState(
    val data: ImmutableList<CheckRowModel> = persistentListOf(),
    val appSettingsModel: AppSettingsModel = AppSettingsModel(),
    val loadingBoxState: LoadingBoxState = LoadingBoxState.Success,
    val hasPermission: Boolean = false,
    val firstTime: Boolean = true,
)
