/*
 * Shows the action buttons at the bottom of a lexeme sheet, choosing which pair to show from the
 * lexeme's learning state and, during Leitner review, from its easiness. No button changes any
 * state itself. Each click is passed to a callback from the caller, mostly as onLexemeStateChanged
 * with the target state, so the caller must recompose with an updated model for the row to change.
 * The remember-delay menu is also owned by the caller: it supplies the option labels and is told
 * when the menu opens, is dismissed or has an item picked.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LeitnerEasinessModel
import valsalio.amooz.feature_leitner.model.LeitnerModel
import valsalio.amooz.feature_leitner.model.LexemeStateModel

/**
 * In most branches a button emits a target LexemeStateModel rather than an action. Only the
 * weak-easiness review branch uses onLexemeRemembered, onLexemeNotRemembered and the
 * remember-delay callbacks, so callers that never show that case still have to pass them.
 */
@Composable
fun LexemeSheetButtons(
    modifier: Modifier,
    buttonHeight: Dp = 48.dp,
    lexemeModel: LeitnerModel?,
    showNotRememberButton: Boolean,
    rememberDelayOptions: List<String>,
    onSetRememberDelay: (agoLabel: String) -> Unit,
    onShowRememberDelayOptions: () -> Unit,
    onDismissRememberDelayOptions: () -> Unit,
    onLexemeRemembered: () -> Unit,
    onLexemeNotRemembered: () -> Unit,
    onLexemeStateChanged: (LexemeStateModel) -> Unit,
) {
    // A null model emits nothing at all, not even the bottom spacer, so this composable takes up
    // no height while the sheet has no lexeme.
    if (lexemeModel == null) {
        return
    }

    // The caller's modifier is chained after fillMaxWidth and the test tag, so it adds to this
    // full-width, tagged column rather than replacing them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("lexeme_modal_buttons")
            .then(modifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Every branch places at most two buttons weighted 1f with a 16dp gap, so they share the
        // free width equally. For example, a 360dp row minus 32dp of padding and the 16dp gap
        // leaves 312dp, or 156dp per button. weight() comes from RowScope, so the buttons must
        // stay direct children of this Row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            when (lexemeModel.lexemeState) {
                // For a new lexeme, the main action starts Leitner review. The split menu's single
                // entry switches to review without Leitner, and the lambda ignores the picked
                // label because there is only one choice.
                LexemeStateModel.new_ -> {
                    SplitButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_add_to_without_leitner"),
                        text = stringResource(R.string.lexeme_modal_review_with_leitner),
                        height = buttonHeight,
                        containerColor = MainTheme.colors.accent1Main,
                        onClicked = {
                            onLexemeStateChanged(LexemeStateModel.learning_with_leitner)
                        },
                        splitItems = listOf(stringResource(R.string.lexeme_modal_review_without_leitner)),
                        onSplitItemSelected = { _ ->
                            onLexemeStateChanged(LexemeStateModel.learning_without_leitner)
                        },
                    )
                    // The second button here is active and marks the lexeme as already known. It
                    // reuses the "remember" test tag, which the weak review branch also gives to a
                    // different button.
                    Spacer(modifier = Modifier.width(16.dp))
                    RoundedButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_remember"),
                        text = stringResource(R.string.lexeme_modal_know),
                        backgroundColor = MainTheme.colors.secondary,
                        height = buttonHeight,
                        onClick = {
                            onLexemeStateChanged(LexemeStateModel.already_known)
                        },
                    )
                }

                // This branch uses the same main action as the new_ branch but under the
                // add_to_leitner tag. Its split entry removes the highlight, which is expressed as
                // a move to already_known, the same state the neighbouring button sends.
                LexemeStateModel.learning_without_leitner -> {
                    SplitButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_add_to_leitner"),
                        text = stringResource(R.string.lexeme_modal_review_with_leitner),
                        height = buttonHeight,
                        containerColor = MainTheme.colors.accent1Main,
                        onClicked = {
                            onLexemeStateChanged(LexemeStateModel.learning_with_leitner)
                        },
                        splitItems = listOf(stringResource(R.string.lexeme_modal_review_remove_highlight)),
                        onSplitItemSelected = { _ ->
                            onLexemeStateChanged(LexemeStateModel.already_known)
                        },
                    )
                    // The second button matches the new_ branch, so both ways out of this state
                    // lead to already_known.
                    Spacer(modifier = Modifier.width(16.dp))
                    RoundedButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_remember"),
                        text = stringResource(R.string.lexeme_modal_know),
                        backgroundColor = MainTheme.colors.secondary,
                        height = buttonHeight,
                        onClick = {
                            onLexemeStateChanged(LexemeStateModel.already_known)
                        },
                    )
                }

                // An already known lexeme can still be put back into review, with or without
                // Leitner, through the same split button used for new lexemes.
                LexemeStateModel.already_known -> {
                    SplitButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_add_to_leitner"),
                        text = stringResource(R.string.lexeme_modal_review_with_leitner),
                        height = buttonHeight,
                        containerColor = MainTheme.colors.accent1Main,
                        onClicked = {
                            onLexemeStateChanged(LexemeStateModel.learning_with_leitner)
                        },
                        splitItems = listOf(stringResource(R.string.lexeme_modal_review_without_leitner)),
                        onSplitItemSelected = { _ ->
                            onLexemeStateChanged(LexemeStateModel.learning_without_leitner)
                        },
                    )
                    // The right-hand button is disabled with an empty click handler and only
                    // labels the current state.
                    Spacer(modifier = Modifier.width(16.dp))
                    RoundedButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_already_known"),
                        enabled = false,
                        text = stringResource(R.string.lexeme_modal_known),
                        height = buttonHeight,
                        onClick = {},
                    )
                }

                // A graduated lexeme offers one real action, which resets it to new_. The second
                // button is a disabled status label.
                LexemeStateModel.graduated -> {
                    RoundedButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_remove_from_leitner"),
                        text = stringResource(R.string.lexeme_modal_remove_from_leitner),
                        backgroundColor = MainTheme.colors.accent2Main,
                        height = buttonHeight,
                        onClick = {
                            onLexemeStateChanged(LexemeStateModel.new_)
                        },
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    RoundedButton(
                        modifier = Modifier
                            .weight(1f)
                            .testTag("lexeme_modal_button_learned"),
                        enabled = false,
                        text = stringResource(R.string.lexeme_modal_graduated),
                        height = buttonHeight,
                        onClick = {},
                    )
                }

                // In Leitner review, the buttons depend on easiness and, for weak lexemes only, on
                // showNotRememberButton.
                LexemeStateModel.learning_with_leitner -> {
                    when (lexemeModel.leitnerEasiness) {
                        // Easiness none emits no buttons, so only the bottom spacer below the Row
                        // is drawn.
                        LeitnerEasinessModel.none -> Unit
                        LeitnerEasinessModel.weak -> {
                            // When showNotRememberButton is true, the sheet acts as a review
                            // prompt. The answer buttons call onLexemeNotRemembered or
                            // onLexemeRemembered instead of requesting a state change.
                            if (showNotRememberButton) {
                                RoundedButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("lexeme_modal_button_not_remember"),
                                    text = stringResource(R.string.leitner_meaning_not_remember),
                                    backgroundColor = MainTheme.colors.accent2Main,
                                    height = buttonHeight,
                                    onClick = {
                                        onLexemeNotRemembered()
                                    },
                                )
                                // The split items are the caller's rememberDelayOptions labels.
                                // The chosen label goes straight to onSetRememberDelay. Opening
                                // and dismissing the menu are reported through
                                // onShowRememberDelayOptions and onDismissRememberDelayOptions, so
                                // the caller can track whether the menu is open.
                                Spacer(modifier = Modifier.width(16.dp))
                                SplitButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("lexeme_modal_button_remember"),
                                    text = stringResource(R.string.leitner_meaning_remember),
                                    height = buttonHeight,
                                    containerColor = MainTheme.colors.secondary,
                                    onClicked = {
                                        onLexemeRemembered()
                                    },
                                    splitItems = rememberDelayOptions,
                                    onSplitItemSelected = onSetRememberDelay,
                                    onSplitItemsDismissed = onDismissRememberDelayOptions,
                                    onSplitItemsClicked = onShowRememberDelayOptions,
                                )
                            } else {
                                // Without the review prompt, a weak lexeme gets the same
                                // remove-or-status pair as medium and strong ones. Removing it
                                // resets the state to new_.
                                RoundedButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("lexeme_modal_button_remove_from_leitner"),
                                    text = stringResource(R.string.lexeme_modal_remove_from_leitner),
                                    backgroundColor = MainTheme.colors.accent2Main,
                                    height = buttonHeight,
                                    onClick = {
                                        onLexemeStateChanged(LexemeStateModel.new_)
                                    },
                                )
                                // The "learning" button is a disabled status label and ignores
                                // clicks.
                                Spacer(modifier = Modifier.width(16.dp))
                                RoundedButton(
                                    modifier = Modifier
                                        .weight(1f)
                                        .testTag("lexeme_modal_button_learning"),
                                    enabled = false,
                                    text = stringResource(R.string.lexeme_modal_learning),
                                    height = buttonHeight,
                                    onClick = {},
                                )
                            }
                        }

                        // Medium and strong easiness ignore showNotRememberButton and always show
                        // remove-from-Leitner next to a disabled learning label.
                        LeitnerEasinessModel.medium,
                        LeitnerEasinessModel.strong,
                        -> {
                            RoundedButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("lexeme_modal_button_remove_from_leitner"),
                                text = stringResource(R.string.lexeme_modal_remove_from_leitner),
                                backgroundColor = MainTheme.colors.accent2Main,
                                height = buttonHeight,
                                onClick = {
                                    onLexemeStateChanged(LexemeStateModel.new_)
                                },
                            )
                            // Gap followed by the disabled status label. It shares its test tag
                            // with the weak branch's status button.
                            Spacer(modifier = Modifier.width(16.dp))
                            RoundedButton(
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("lexeme_modal_button_learning"),
                                enabled = false,
                                text = stringResource(R.string.lexeme_modal_learning),
                                height = buttonHeight,
                                onClick = {},
                            )
                        }
                    }
                }
            }
        }

        // The 16dp bottom spacer sits outside the Row. It is drawn for every non-null model,
        // including the easiness-none case where the Row itself is empty.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
