/*
 * No-argument action that calls the notification consent navigation callback each time it runs.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

private class NavigateToNotificationConsentAction(
    private val navigateToNotificationConsent: () -> Unit,
) : () -> Unit {
    override fun invoke() = this.navigateToNotificationConsent()
}
