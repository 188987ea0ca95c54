/*
 * Constraint lambda placing an element between the weekly calendar and the parent bottom.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Below the weekly calendar, pushed to the parent bottom with a 24.dp margin.
private class ConstrainToCalendarAndParentBottom(
    private val weeklyCalendar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        scope.linkTo(scope.parent.start, scope.parent.end)
        // Bias 1f gives all free space above the element, so it rests 24.dp above the parent
        // bottom, with any gap left below the calendar.
        scope.linkTo(
            top = weeklyCalendar.bottom,
            bottom = scope.parent.bottom,
            bottomMargin = 24.dp,
            bias = 1f,
        )
    }
}
