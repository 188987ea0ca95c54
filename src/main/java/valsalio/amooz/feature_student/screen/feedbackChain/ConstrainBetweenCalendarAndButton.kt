package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Between the weekly calendar bottom and the button top, held to the upper anchor
// by a zero bias.
private class ConstrainBetweenCalendarAndButton(
    private val roundedButton: ConstrainedLayoutReference,
    private val weeklyCalendar: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        scope.linkTo(scope.parent.start, scope.parent.end)
        // Bias 0 leaves all spare space between the item and the button, so it stays flush under
        // the calendar.
        scope.linkTo(top = weeklyCalendar.bottom, bottom = roundedButton.top, bias = 0f)
    }
}
