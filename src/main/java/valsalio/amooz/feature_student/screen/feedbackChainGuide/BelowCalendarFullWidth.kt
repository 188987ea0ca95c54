package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors the top directly beneath the weekly calendar and links start and
 * end to the parent.
 */
internal class BelowCalendarFullWidth(
    private val weeklyCalendar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // There is no margin, so the top meets the calendar's bottom edge.
        top.linkTo(weeklyCalendar.bottom)
        // Start and end links center the item horizontally.
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }
}
