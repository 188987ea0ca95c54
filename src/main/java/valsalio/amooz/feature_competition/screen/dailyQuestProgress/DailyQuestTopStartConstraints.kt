/*
 * Pins an element to the parent's top-start corner with no margins; as an object, one shared
 * instance serves every caller.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.constraintlayout.compose.ConstrainScope

internal object DailyQuestTopStartConstraints : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
