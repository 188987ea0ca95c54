/*
 * When the keyboard state reads Open, asks the controller to hide it and suspends 50 ms; the
 * selected problem is set to null in every case.
 */
package valsalio.amooz.common.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay
import valsalio.amooz.common.util.compose.KeyboardState

internal suspend fun hideKeyboardAndClearProblem(
    keyboardState: State<KeyboardState>,
    keyboardController: SoftwareKeyboardController?,
    selectedProblem: MutableState<String?>,
) {
    if (keyboardState.value == KeyboardState.Open) {
        // A null controller skips the hide call, but the delay still runs.
        keyboardController?.hide()
        delay(50)
    }
    selectedProblem.value = null
}
