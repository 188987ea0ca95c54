package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the bottom edge 24dp above the top of the weekly calendar and
 * centers horizontally in the parent.
 */
internal class PlaceBelowWeeklyCalendar(
    private val weeklyCalendar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // The 24dp margin keeps the bottom edge clear of the calendar's top, so the item sits
        // above it.
        bottom.linkTo(
            weeklyCalendar.top,
            margin = 24.dp,
        )
        // Linking both sides centers the item horizontally.
        linkTo(start = parent.start, end = parent.end)
    }
}
