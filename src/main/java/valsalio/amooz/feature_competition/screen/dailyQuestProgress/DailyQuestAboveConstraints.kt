/*
 * Places an element's bottom on the daily quest reference's top with no margin, so it sits
 * directly above that reference.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DailyQuestAboveConstraints(private val dailyQuestRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.bottom.linkTo(dailyQuestRef.top)
        // Start and end are both linked to the parent, so the element is centered horizontally.
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
