/*
 * Hides the soft keyboard when the given state reports it open, suspends 50 ms, then calls onExit;
 * if it is not open, onExit runs immediately.
 */
package valsalio.amooz.feature_leitner.screen.lexemeSearch

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import valsalio.amooz.common.util.compose.KeyboardState

internal suspend fun hideKeyboardAndExit(
    keyboardState: State<KeyboardState>,
    keyboardController: SoftwareKeyboardController?,
    onExit: () -> Unit
) {
    if (keyboardState.value == KeyboardState.Open) {
        keyboardController?.hide()
        delay(50)
    }
    onExit.invoke()
}
