package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Horizontally centers in the parent and places the item between the weekly
 * calendar and the parent bottom, with a 24dp bottom margin and vertical
 * bias 1 so it sits at the bottom.
 */
internal class PinBottomBelowCalendar(
    private val weeklyCalendar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Both sides are linked, so the item is centered horizontally.
        linkTo(start = parent.start, end = parent.end)
        // Bias 1 pushes the item to the bottom of the span between the calendar and the parent.
        // The 24dp margin keeps it off the parent's bottom edge.
        linkTo(
            top = weeklyCalendar.bottom,
            bottom = parent.bottom,
            bottomMargin = 24.dp,
            bias = 1f,
        )
    }
}
