/*
 * Lays out the children of a constraint layout by handing both measuring and placing to one
 * Measurer. Each measure pass first reads the content tracker state. It then solves the constraint
 * set for the incoming constraints, layout direction and optimization level, and reads the
 * remeasure state afterwards. Changing either state therefore schedules a new measure.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutMeasurePolicy(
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
        // Reading these states subscribes the measure pass to their changes.
        contentTracker.value
        val size =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet as ConstraintSet,
                measurables,
                optimizationLevel,
            )

        remeasureRequesterState.value
        // The layout takes the solved width and height.
        return layout(size.width, size.height) {
            // performLayout places the same measurables using the result of the performMeasure
            // call above, so measuring must come first.
            with(measurer) { performLayout(measurables) }
        }
    }
}
