/*
 * Measure policy for a ConstraintLayout that hands sizing and placement to the Measurer with the
 * inline constraint set.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class FeedbackChainConstraintMeasurePolicy(
    private val contentTracker: MutableState<*>,
    private val measurer: Measurer,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val optimizationLevel: Int,
    private val remeasureRequesterState: MutableState<*>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Reading the states here makes measurement observe their changes.
        contentTracker.value
        // Solves the constraint set against the incoming constraints and layout direction,
        // returning the size the layout reports.
        val size = measurer.performMeasure(
            constraints = constraints,
            layoutDirection = layoutDirection,
            constraintSet = constraintSet,
            measurables = measurables,
            optimizationLevel = optimizationLevel
        )
        // A change to this state, such as the flip in ToggleRemeasureRequester, invalidates this
        // measurement.
        remeasureRequesterState.value
        return layout(size.width, size.height) {
            with(measurer) {
                // Placement uses the results of performMeasure above, so it must follow that call.
                performLayout(measurables)
            }
        }
    }
}
