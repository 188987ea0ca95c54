/*
 * Outcomes of the splash screen. Only HaveUser carries data: whether onboarding is still needed.
 */
package valsalio.amooz.feature_registration.splash

sealed class SplashResult {
    data class HaveUser(val needOnboarding: Boolean) : SplashResult()
    object Loading : SplashResult()
    object Register : SplashResult()
    object ShortCuts : SplashResult()
    object ResourceCorruption : SplashResult()

}
