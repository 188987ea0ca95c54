/*
 * Closed set of screen actions; it holds only exit.
 */
package valsalio.amooz.feature_settings.screen.fontSizeAndType

sealed class FontSizeAndTypeUiAction {
    data object OnExit : FontSizeAndTypeUiAction()
}
