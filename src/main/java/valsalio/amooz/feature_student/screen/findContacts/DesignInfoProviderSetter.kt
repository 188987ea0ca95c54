/*
 * Semantics block that stores the given constraint-layout Measurer as the receiver's
 * designInfoProvider, which makes the layout's design information reachable through semantics.
 */
package valsalio.amooz.feature_student.screen.findContacts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderSetter(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
