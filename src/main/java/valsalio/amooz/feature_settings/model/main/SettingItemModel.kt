/*
 * Describes one main settings row: title, two integer icons, navigation icon colour and
 * SettingType.
 */
package valsalio.amooz.feature_settings.model.main

import androidx.compose.ui.graphics.Color

internal data class SettingItemModel(
    val title: String,
    val icon: Int,
    val navigationIcon: Int,
    val navigationIconColor: Color,
    val type: SettingType,
)
