package valsalio.amooz.main.presentation

import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.ThemeMode

/**
 * Auto mirrors isSystemInDarkTheme, and a null mode leaves MainTheme's dark state unchanged.
 */
fun applyThemeMode(themeMode: ThemeMode?, isSystemInDarkTheme: Boolean) {
        when (themeMode) {
            ThemeMode.Auto -> MainTheme.setDarkModeState(
                isSystemInDarkTheme,
            ) // Use the system-defined dark mode

            ThemeMode.Light -> MainTheme.setDarkModeState(false) // Set light mode
            ThemeMode.Dark -> MainTheme.setDarkModeState(true) // Set dark mode
            null -> Unit
        }
    }
