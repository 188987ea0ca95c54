/*
 * Links a ConstraintLayout child's four edges to the parent's edges; no width or height is set, so
 * the child is centered between them.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainFillParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(anchor = constrainScope.parent.bottom)
        constrainScope.top.linkTo(anchor = constrainScope.parent.top)
        constrainScope.linkTo(start = constrainScope.parent.start, end = constrainScope.parent.end)
    }
}
