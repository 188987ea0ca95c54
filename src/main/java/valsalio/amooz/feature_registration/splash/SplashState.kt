package valsalio.amooz.feature_registration.splash

/**
 * Starts in Loading with an empty version name and chat login URL.
 */
internal data class SplashState(
    val splashResult: SplashResult = SplashResult.Loading,
    val versionName: String = "",
    val chatLoginUrl: String = "",
)
