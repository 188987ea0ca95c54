/*
 * A no-argument action that forces a ConstraintLayout to remeasure and to reapply its constraints.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl

internal class ConstraintLayoutRemeasureAction(
    private val remeasureRequesterState: MutableState<Boolean>,
    private val constraintSet: ConstraintSetForInlineDsl
) : () -> Unit {
    override fun invoke() {
        // Negating the flag changes its value on every call, which invalidates any measure pass
        // that read it.
        remeasureRequesterState.value = !remeasureRequesterState.value
        constraintSet.knownDirty = true
    }
}
