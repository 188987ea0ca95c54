package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.constraintlayout.compose.ConstrainScope

// Linked to both the top and the bottom of the parent.
private object ConstrainToParentVertically : (ConstrainScope) -> Unit {
    override fun invoke(
        scope: ConstrainScope,
    ) {
        // With both edges linked and default bias, the item is centred vertically.
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
