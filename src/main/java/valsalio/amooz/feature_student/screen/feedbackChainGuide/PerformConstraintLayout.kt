package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

/**
 * Placement block that lets the [Measurer] lay out the measurables.
 */
internal class PerformConstraintLayout(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Placeable.PlacementScope.() -> Unit {
    /**
     * Placement follows measurement in a layout pass. This positions the measurables using the
     * measurer's results.
     */
    override fun Placeable.PlacementScope.invoke() = with(measurer) { performLayout(measurables) }
}
