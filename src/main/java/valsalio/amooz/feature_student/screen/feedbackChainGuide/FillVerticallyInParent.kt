package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Links top and bottom to the parent's top and bottom.
 */
internal object FillVerticallyInParent : (ConstrainScope) -> Unit {
    /**
     * Two opposite links center the item vertically between the parent's edges.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    }
}
