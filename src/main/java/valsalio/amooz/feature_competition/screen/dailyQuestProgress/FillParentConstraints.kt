/*
 * Links all four edges of an element to the parent with no margins.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.constraintlayout.compose.ConstrainScope

internal object FillParentConstraints : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        // With default wrap-content sizing this centers the element in both axes; it fills the
        // parent only if its size is set to fill the constraints.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
