/*
 * Holds the selected theme option index, the theme mode and whether the dialog is open.
 */
package valsalio.amooz.feature_settings.screen.appearance

import valsalio.amooz.common_domain.model.ThemeMode

data class AppearanceState(
    val selectItem: Int = 0,
    val themeMode: ThemeMode = ThemeMode.Auto,
    val openDialog: Boolean = false,
)
