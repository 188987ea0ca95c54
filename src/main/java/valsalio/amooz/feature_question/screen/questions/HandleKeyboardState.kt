/*
 * Turns the current KeyboardState into a Boolean, true for Open and false for Close, and passes it
 * to the callback.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.runtime.State
import valsalio.amooz.common.util.compose.KeyboardState

internal suspend fun handleKeyboardState(
    keyboardState: State<KeyboardState>,
    onKeyBoardStateChanged: (isKeyboardOpen: Boolean) -> Unit,
) {
    when (keyboardState.value) {
        KeyboardState.Close -> onKeyBoardStateChanged(false)
        KeyboardState.Open -> onKeyBoardStateChanged(true)
    }
}
