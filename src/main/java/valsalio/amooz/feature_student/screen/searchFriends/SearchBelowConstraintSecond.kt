/*
 * Constrains a composable as a ConstraintLayout block so it sits under the given search reference
 * and spans the parent horizontally.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class SearchBelowConstraintSecond(val searchRef: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.top.linkTo(searchRef.bottom)
        // Linking both parent edges at default bias centers it horizontally at its measured width.
        scope.linkTo(scope.parent.start, scope.parent.end)
    }

}
