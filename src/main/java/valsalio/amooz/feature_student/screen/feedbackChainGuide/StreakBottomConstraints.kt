/*
 * Pins an element to the parent's bottom and links its start and end to the parent edges, leaving
 * the top free.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.constraintlayout.compose.ConstrainScope

internal val StreakBottomConstraints: (ConstrainScope) -> Unit = { constrainScope ->
    constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    constrainScope.start.linkTo(constrainScope.parent.start)
    constrainScope.end.linkTo(constrainScope.parent.end)
}
