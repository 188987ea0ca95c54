/*
 * Hides the software keyboard only when the observed state is Open. A null controller makes the
 * call do nothing.
 */
package valsalio.amooz.feature_aichat.screen.aiAssistant

import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import valsalio.amooz.common.util.compose.KeyboardState

internal fun hideKeyboardWhenOpen(
    keyboardState: State<KeyboardState>,
    keyboardController: SoftwareKeyboardController?,
) {
    if (keyboardState.value == KeyboardState.Open) keyboardController?.hide()
}
