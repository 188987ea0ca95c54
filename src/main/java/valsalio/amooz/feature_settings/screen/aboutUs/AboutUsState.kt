/*
 * About screen state; versionName is empty until the view model fills it.
 */
package valsalio.amooz.feature_settings.screen.aboutUs

data class AboutUsState(
    val versionName: String = ""
)
