/*
 * Semantics block that attaches the Measurer as the node's design info provider.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SetDesignInfoProvider(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(
        receiver: SemanticsPropertyReceiver,
    ) {
        // Assigned on each invocation, replacing any provider already set on this receiver.
        receiver.designInfoProvider = this.measurer
    }
}
