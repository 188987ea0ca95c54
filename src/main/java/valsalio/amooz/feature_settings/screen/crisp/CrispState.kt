/*
 * Immutable screen state: an open flag, false by default, plus a URL.
 */
package valsalio.amooz.feature_settings.screen.crisp

data class CrispState(
    val openCrisp: Boolean = false,
    val url: String = "https://support.example/chat/"
)
