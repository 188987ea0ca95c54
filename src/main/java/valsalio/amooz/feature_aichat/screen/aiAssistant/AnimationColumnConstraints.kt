/*
 * Makes a ConstraintLayout child span vertically from the parent's top down to the top of the
 * referenced animationColumn.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class AnimationColumnConstraints(private val animationColumn: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(anchor = constrainScope.parent.top)
        constrainScope.bottom.linkTo(anchor = animationColumn.top)
        // fillToConstraints sets the height to the gap between the two links rather than the
        // content's own height.
        constrainScope.height = Dimension.fillToConstraints
    }
}
