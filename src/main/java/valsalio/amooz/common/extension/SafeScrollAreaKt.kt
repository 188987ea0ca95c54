/*
 * Returns a modifier that scrolls the given ScrollState once each time the keyboard reported by
 * keyboardAsState opens, checking on every layout pass. It scrolls either safeAreaSize pixels past
 * the current position or to the end. A remembered flag holds off further scrolls until the
 * keyboard closes, and a remembered job lets a newer layout pass replace a pending scroll.
 */
package valsalio.amooz.common.extension

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import valsalio.amooz.common.util.compose.KeyboardState
import valsalio.amooz.common.util.compose.keyboardAsState

@Composable
fun Modifier.scrollForKeyboardSafeArea(
    scrollState: ScrollState,
    safeAreaSize: Int? = null
): Modifier {
    val scope = rememberCoroutineScope()
    var isScrollingCalled by remember {
        mutableStateOf(false)
    }
    // Holds the pending scroll so that a later layout pass can cancel it.
    var job: Job? by remember { mutableStateOf<Job?>(null) }
    return keyboardAsState().let { keyboardState ->
        onGloballyPositioned {
            if (keyboardState.value == KeyboardState.Open && !isScrollingCalled) {
                // The flag is set only after the delay, so layout passes within 50 ms keep
                // restarting this job, and only the last one scrolls.
                job?.cancel()
                job = scope.launch {
                    delay(50)
                    ensureActive()
                    // The flag is set before animating, so layout passes caused by the scroll
                    // itself do not start another one.
                    isScrollingCalled = true
                    // With safeAreaSize 200 and a current offset of 300 the target is 500; with
                    // null it is maxValue.
                    val needToScrollPx = safeAreaSize?.plus(scrollState.value) ?: scrollState.maxValue
                    scrollState.animateScrollTo(needToScrollPx)
                }
            } else if (keyboardState.value == KeyboardState.Close){
                // Resetting here lets the next keyboard opening scroll again.
                isScrollingCalled = false
            }
        }
    }
}
