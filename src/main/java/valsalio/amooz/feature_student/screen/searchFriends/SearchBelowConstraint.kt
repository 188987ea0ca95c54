/*
 * Supplies a ConstraintLayout constraint block that places a composable below a given search
 * reference, centered horizontally in the parent.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SearchBelowConstraint(
    private val searchRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        // With the bottom also pinned, a wrap-content composable sits centered between the search
        // element and the parent bottom.
        scope.top.linkTo(searchRef.bottom)
        scope.linkTo(scope.parent.start, scope.parent.end)
    }
}
