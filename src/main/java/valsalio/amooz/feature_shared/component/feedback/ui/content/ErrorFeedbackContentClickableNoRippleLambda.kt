/*
 * Wraps a report callback as a function object that calls onReport.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

class ErrorFeedbackContentClickableNoRippleLambda(
    private val onReport: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onReport()
    }
}
