/*
 * Wraps a callback as a () -> Unit object; each invoke calls onReport once.
 */
package valsalio.amooz.feature_shared.component.feedback.ui.content

internal class OnReportClick(
    private val onReport: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onReport()
    }
}
