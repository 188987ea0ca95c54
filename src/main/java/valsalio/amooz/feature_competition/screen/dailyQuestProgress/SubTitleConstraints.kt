/*
 * Centers an element horizontally in the parent and places it vertically between the subtitle's
 * bottom and the parent's bottom.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubTitleConstraints(private val subTitleRef: ConstrainedLayoutReference) : ((ConstrainScope) -> Unit) {
    /**
     * With 8dp margins and bias 1, a 100dp gap holding a 40dp element leaves 44dp of slack, all of
     * it above the element, so the element sits 8dp above the parent bottom.
     */
    override fun invoke(scope: androidx.constraintlayout.compose.ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Bias 1 keeps the element pushed toward the parent's bottom.
        scope.linkTo(
            top = subTitleRef.bottom,
            bottom = scope.parent.bottom,
            topMargin = 8.dp,
            bottomMargin = 8.dp,
            topGoneMargin = 0.dp,
            bottomGoneMargin = 0.dp,
            bias = 1f
        )
    }
}
