/*
 * Singleton constraint block that pins a composable's top to the parent's top and centers it
 * horizontally.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import androidx.constraintlayout.compose.ConstrainScope

private object TopToParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.linkTo(scope.parent.start, scope.parent.end)
    }
}
