/*
 * Builds a ConstraintLayout constraint block that makes a composable fill the space from 16 dp
 * below a search reference down to the parent's bottom.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class SearchFieldConstraint(
    private val searchRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.linkTo(searchRef.bottom, scope.parent.bottom, topMargin = 16.dp)
        scope.linkTo(scope.parent.start, scope.parent.end)
        // fillToConstraints stretches the height over that span instead of wrapping content.
        scope.height = Dimension.fillToConstraints
    }

}
