/*
 * Places an element 24dp below the daily quest reference.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowDailyQuestConstraints(private val dailyQuestRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.top.linkTo(dailyQuestRef.bottom, 24.dp)
        // Linking both horizontal edges to the parent with the default bias centers the element
        // horizontally.
        scope.linkTo(scope.parent.start, scope.parent.end)
    }
}
