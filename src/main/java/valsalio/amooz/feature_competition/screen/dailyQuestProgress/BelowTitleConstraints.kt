/*
 * Places an element 8dp below the title reference.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BelowTitleConstraints(private val titleRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.top.linkTo(titleRef.bottom, 8.dp)
        // Linking both horizontal edges to the parent with the default bias centers the element
        // horizontally.
        scope.linkTo(scope.parent.start, scope.parent.end)
    }
}
