/*
 * Builds a ripple-free clickable submit modifier for the comment form. invoke runs inside
 * composition and opens a replace group. It keeps one MutableInteractionSource remembered in a
 * nested group. It then attaches clickable with a new RegisterCommentSubmitAction built from the
 * stored states, and closes both groups in reverse order. The states are passed by reference, so
 * validation reads their values when the tap happens, not when the modifier is composed.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

import valsalio.amooz.feature_explore.model.CommentType

/**
 * ratingValue, textFieldState and ratingState belong to the caller. This class only hands them to
 * the submit action, which reads them and writes ratingState.
 */
internal class RegisterCommentSubmitModifier(
    private val enabled: Boolean,
    private val commentType: CommentType,
    private val onAction: () -> Unit,
    private val ratingValue: MutableIntState,
    private val textFieldState: MutableState<TextFieldValue>,
    private val ratingState: MutableState<RatingState>
): (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        composer.startReplaceGroup(-442183293)
        if (isTraceInProgress()) {
            traceEventStart(
                -442183293,
                changed,
                -1,
                "valsalio.amooz.common.extension.clickableNoRipple.<anonymous> (ComposeExtensions.kt:62)"
            )
        }
        // Keeps one interaction source across recompositions
        composer.startReplaceGroup(1441550765)
        var remembered = composer.rememberedValue()
        // The first composition finds Composer.Empty and stores a new source, and recompositions
        // reuse it.
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composer.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composer.endReplaceGroup()
        // Clickable without a ripple indication
        val result = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = RegisterCommentSubmitAction(commentType, onAction, ratingValue, textFieldState, ratingState)
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
        // Closes the outer group opened at the start of invoke, after the inner remember group has
        // already ended.
        composer.endReplaceGroup()
        return result
    }
}
