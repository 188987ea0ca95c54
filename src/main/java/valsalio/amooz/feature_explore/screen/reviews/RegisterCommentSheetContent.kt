/*
 * Builds the register-comment bottom sheet as a function of a Composer and an Int. On each invoke
 * it reads the loading flag, comment text, rating, comment type and reply target from the captured
 * ReviewsState, and passes them with the three callbacks to RegisterCommentSheet.
 */
package valsalio.amooz.feature_explore.screen.reviews

import androidx.compose.runtime.Composer
import valsalio.amooz.feature_explore.component.RegisterCommentSheet

class RegisterCommentSheetContent(
    private val state: ReviewsState,
    private val onValuesChanged: (String?, Int?) -> Unit,
    private val postReviews: () -> Unit,
    private val onDismiss: () -> Unit,
) : Function2<Composer, Int, Unit> {
    /**
     * The incoming p2 is not used, and RegisterCommentSheet is always given changed = 0 together
     * with the Composer it received.
     */
    override fun invoke(p1: Composer, p2: Int) {
        RegisterCommentSheet(
            isLoading = state.buttonLoading,
            commentFieldValue = state.commentFieldValue,
            rating = state.rating,
            commentType = state.commentType,
            commentToReply = state.commentToReply,
            onValuesChanged = onValuesChanged,
            registerClicked = postReviews,
            onDismiss = onDismiss,
            composer = p1,
            changed = 0
        )
    }

}
