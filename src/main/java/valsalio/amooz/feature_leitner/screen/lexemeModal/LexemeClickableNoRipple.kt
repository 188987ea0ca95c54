/*
 * Adds a click handler with no ripple. It fires only when the modal's word has non-null text and
 * the state marks it searchable, and it then runs onSearchWord and navigates with that text
 * wrapped in LexemeSearchNavType.
 */
package valsalio.amooz.feature_leitner.screen.lexemeModal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType

fun Modifier.lexemeClickableNoRipple(
    enabled: Boolean,
    state: LexemeModalState,
    onSearchWord: () -> Unit,
    onLexemeWordClicked: (word: LexemeSearchNavType) -> Unit,
): Modifier = this.composed {
    // composed gives each use site its own remembered MutableInteractionSource; indication null
    // removes visual feedback.
    this.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
        onClick = {
            state.lexemeModal?.word?.let { word ->
                word.text?.let {
                    // Only searchable words open the search screen
                    if (state.isWordSearchable) {
                        // onSearchWord runs before navigation; a null modal, word or text makes
                        // the click do nothing.
                        onSearchWord()
                        onLexemeWordClicked(
                            LexemeSearchNavType(it)
                        )
                    }
                }
            }
        }
    )
}
