package valsalio.amooz.main.presentation

import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.ThemeMode

/**
 * Auto mirrors isSystemInDarkTheme, and a null mode leaves MainTheme's dark state unchanged.
 */
fun applyThemeMode(themeMode: ThemeMode?, isSystemInDarkTheme: Boolean) {
        when (themeMode) {
            ThemeMode.Auto -> MainTheme.darkModeState = isSystemInDarkTheme // Use the system-defined dark mode

            ThemeMode.Light -> MainTheme.darkModeState = false // Set light mode
            ThemeMode.Dark -> MainTheme.darkModeState = true // Set dark mode
            null -> Unit
        }
    }
