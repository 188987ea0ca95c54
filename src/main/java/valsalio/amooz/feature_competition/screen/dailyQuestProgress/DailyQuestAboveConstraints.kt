package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Places the element directly above the daily quest item, centered horizontally between the
 * parent's start and end.
 */
internal class DailyQuestAboveConstraints(private val dailyQuestRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        constrainAs.bottom.linkTo(dailyQuestRef.top)
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
