/*
 * Constrains an element to span from the parent's top down to the continue button's top. It is
 * also linked to the parent's start and end.
 */
package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class StreakAnimationConstraints(
    private val continueButton: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        // The bottom anchors to the button reference, so that button must be constrained in the
        // same layout scope.
        constrainScope.bottom.linkTo(continueButton.top)
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
