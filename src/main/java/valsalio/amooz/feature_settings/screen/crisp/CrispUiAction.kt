/*
 * Defines the two one-shot actions that the Crisp view model sends to its screen.
 */
package valsalio.amooz.feature_settings.screen.crisp

sealed class CrispUiAction {
    data class OpenUrlOnCustomTab(val url: String) : CrispUiAction()
    data object OnExit : CrispUiAction()
}
