package valsalio.amooz.feature_student.screen.feedbackChainGuide

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Aligns the top and start edges with the parent's top and start.
 */
internal object AlignTopStartToParent : (ConstrainScope) -> Unit {
    /**
     * Only top and start are linked, so the item sits at the parent's top-start corner.
     */
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
    }
}
