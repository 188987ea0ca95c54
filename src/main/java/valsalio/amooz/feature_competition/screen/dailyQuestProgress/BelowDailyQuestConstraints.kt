package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowDailyQuestConstraints(private val dailyQuestRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    override fun invoke(constrainAs: androidx.constraintlayout.compose.ConstrainScope) {
        // Starts 24dp below the daily quest item's bottom edge.
        constrainAs.top.linkTo(dailyQuestRef.bottom, 24.dp)
        // Centers horizontally between the parent's start and end.
        constrainAs.linkTo(constrainAs.parent.start, constrainAs.parent.end)
    }
}
