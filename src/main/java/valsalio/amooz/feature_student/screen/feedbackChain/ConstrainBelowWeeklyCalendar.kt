/*
 * Constraint lambda for a constrainAs block that positions an element relative to the weekly
 * calendar reference.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Sits 24.dp above the weekly calendar, centred horizontally in the parent.
private class ConstrainBelowWeeklyCalendar(
    private val weeklyCalendar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        // With no top link, the element's vertical position is fixed entirely by its bottom edge.
        scope.bottom.linkTo(weeklyCalendar.top, margin = 24.dp)
        scope.linkTo(scope.parent.start, scope.parent.end)
    }
}
