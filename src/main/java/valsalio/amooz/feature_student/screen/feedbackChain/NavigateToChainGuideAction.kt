/*
 * No-argument action that calls the chain guide navigation callback.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

private class NavigateToChainGuideAction(
    private val onNavigateToChainGuide: () -> Unit,
) : () -> Unit {
    override fun invoke() = this.onNavigateToChainGuide()
}
