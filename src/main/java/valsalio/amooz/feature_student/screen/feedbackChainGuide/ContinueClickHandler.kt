/*
 * Wraps a continue callback as a function object that runs it.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

internal class ContinueClickHandler(
    private val onContinue: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onContinue()
    }
}
