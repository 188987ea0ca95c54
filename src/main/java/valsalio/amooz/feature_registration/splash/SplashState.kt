/*
 * Splash state. It starts in Loading with an empty version name and chat login URL.
 */
package valsalio.amooz.feature_registration.splash

data class SplashState(
    val splashResult: SplashResult = SplashResult.Loading,
    val versionName: String = "",
    val chatLoginUrl: String = "",
)
