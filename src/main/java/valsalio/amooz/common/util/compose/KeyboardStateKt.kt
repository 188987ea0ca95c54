/*
 * Exposes soft-keyboard visibility as Compose State in two ways. One reads the bottom IME window
 * inset. The other listens to global layout passes of the current view and compares the visible
 * window frame with the root view height. The listener is registered when the effect starts,
 * removed on dispose, and registered again if LocalView changes.
 */
@file:JvmName("KeyboardStateKt")

package valsalio.amooz.common.util.compose

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsStateExperimental(): State<Boolean> {
    val imeInset = WindowInsets.ime
    val density = LocalDensity.current
    // True whenever the IME bottom inset is above zero pixels. rememberUpdatedState keeps one
    // State object and refreshes its value on each recomposition.
    return rememberUpdatedState(imeInset.getBottom(density) > 0)
}

@Composable
fun keyboardAsState(): State<KeyboardState> {
    val keyboardState = remember { mutableStateOf<KeyboardState>(KeyboardState.Close) }
    val view = LocalView.current

    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)
            val screenHeight = view.rootView.height
            // For example, a root height of 2000 and a visible bottom of 1200 give 800, which is
            // above the 300 threshold, so the state becomes Open.
            val keypadHeight = screenHeight - r.bottom

            // Keyboard counts as open when it hides more than 15% of the root view
            val isOpen = keypadHeight > screenHeight * 0.15
            keyboardState.value = if (isOpen) KeyboardState.Open else KeyboardState.Close
        }

        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    return keyboardState
}
