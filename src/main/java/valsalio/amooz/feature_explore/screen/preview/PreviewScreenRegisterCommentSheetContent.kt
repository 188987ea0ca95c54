/*
 * Composable body for the comment bottom sheet: it renders RegisterCommentSheet from the captured
 * PreviewState and forwards user input and the sheet's actions to the supplied callbacks.
 */
package valsalio.amooz.feature_explore.screen.preview

import androidx.compose.runtime.Composable
import valsalio.amooz.feature_explore.component.RegisterCommentSheet

internal class PreviewScreenRegisterCommentSheetContent(
    private val state: PreviewState,
    private val onValuesChanged: (String, Int) -> Unit,
    private val postReviews: () -> Unit,
    private val onDismiss: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The state's fields are read on each invoke, and the sheet's onAction is wired to
        // postReviews.
        RegisterCommentSheet(
            isLoading = state.buttonLoading,
            commentFieldValue = state.commentFieldValue,
            initialRating = state.rating,
            commentType = state.commentType,
            replyText = state.commentToReply,
            onValuesChanged = onValuesChanged,
            onAction = postReviews,
            onDismiss = onDismiss,
        )
    }

}
