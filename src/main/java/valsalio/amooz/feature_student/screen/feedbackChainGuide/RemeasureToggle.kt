/*
 * Asks for a new layout pass by flipping a boolean state that a measure pass can read.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

class RemeasureToggle(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl,
) : () -> Unit {
    override fun invoke() {
        // Flipping the flag forces the layout to measure again.
        remeasureRequesterState.value = !remeasureRequesterState.value
        // The set is flagged dirty on every call, whichever way the boolean flipped.
        constraintSet.setKnownDirty(true)
    }
}
