/*
 * Adapts a Screen.Mediacast.Contracts receiver into a (String) -> Unit function that passes each
 * call to continueToNextSession.
 */
package valsalio.amooz.feature_mediacast.screen.mediacast

import valsalio.amooz.common.navigation.Screen

private class ContinueToNextSessionFunction(
    private val receiver: Screen.Mediacast.Contracts
) : (String) -> Unit {
    override fun invoke(navigateToNextSessionResult: String) = receiver.continueToNextSession(navigateToNextSessionResult)
}
