/*
 * Validates the comment form on submit and writes PROVIDED or ERROR into the shared rating state.
 * It runs onAction only when the result is PROVIDED.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

import valsalio.amooz.feature_explore.model.CommentType

internal class RegisterCommentSubmitAction(
    private val commentType: CommentType,
    private val onAction: () -> Unit,
    private val ratingValue: MutableIntState,
    private val textFieldState: MutableState<TextFieldValue>,
    private val ratingState: MutableState<RatingState>
) : () -> Unit {
    override fun invoke() {
        // Posting needs a rating above zero and non-blank text, while replying needs only
        // non-blank text. For example, rating 0 with text "ok" is PROVIDED for a reply but ERROR
        // for a post.
        ratingState.value = if (commentType == CommentType.POST_COMMENT && ratingValue.intValue > 0 && textFieldState.value.text.isNotBlank()) {
            RatingState.PROVIDED
        } else if (commentType == CommentType.REPLY_TO_COMMENT && textFieldState.value.text.isNotBlank()) {
            RatingState.PROVIDED
        } else {
            RatingState.ERROR
        }
        if (ratingState.value == RatingState.PROVIDED) {
            onAction()
        }
    }
}
