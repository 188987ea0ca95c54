/*
 * Forces the constraint layout to measure again each time it is invoked.
 */
package valsalio.amooz.feature_student.screen.findContacts

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasureRequest(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : Function0<Unit> {
    /**
     * Toggling the flag changes the state that the measure policy reads, and the dirty mark makes
     * the constraint set's constraints get applied again.
     */
    override operator fun invoke() {
        // Flip flag to trigger measurement
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Mark the ConstraintSet as dirty
        constraintSet.setKnownDirty(true)
    }
}
