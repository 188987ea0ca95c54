/*
 * Forces the constraint layout to measure again by flipping the state that
 * FeedbackChainConstraintMeasurePolicy reads.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class ToggleRemeasureRequester(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        remeasureRequesterState.value = !remeasureRequesterState.value
        // Flags the constraint set as changed for the next measure pass.
        this.constraintSet.knownDirty = true
    }
}
