/*
 * Hides an open soft keyboard, suspends 100 ms after the hide request, then calls onDismiss; when
 * the keyboard is not Open, onDismiss runs at once.
 */
package valsalio.amooz.common.component

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import valsalio.amooz.common.util.compose.KeyboardState

internal suspend fun hideKeyboardAndDismiss(
    keyboardState: State<KeyboardState>,
    keyboardController: SoftwareKeyboardController?,
    onDismiss: () -> Unit,
) {
    if (keyboardState.value == KeyboardState.Open) {
        keyboardController?.hide()
        delay(100)
    }
    onDismiss()
}
