package valsalio.amooz.feature_student.screen.feedbackChainGuide

/**
 * Invokes the navigation callback to the notification consent screen.
 */
internal class NavigateToNotificationConsentAction(
    private val navigateToNotificationConsent: () -> Unit,
) : () -> Unit {
    /**
     * Each invocation calls the callback once and keeps no state.
     */
    override fun invoke() {
        navigateToNotificationConsent()
    }
}
