/*
 * Registers a back-press callback on the given dispatcher while in composition and removes it on
 * disposal.
 */
package valsalio.amooz.common.compose

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun BackPressHandler(
    backPressedDispatcher: OnBackPressedDispatcher,
    enabled: Boolean = true,
    onBackPress: () -> Unit
) {
    // The callback reads the latest lambda, so a new onBackPress needs no re-registration.
    val currentOnBackPress by rememberUpdatedState(onBackPress)

    // Keyed only on enabled: toggling it removes the old callback and adds a new one, while a
    // changed dispatcher is not picked up.
    DisposableEffect(enabled) {
        val backCallback = object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBackPress()
            }
        }
        backPressedDispatcher.addCallback(backCallback)

        onDispose {
            backCallback.remove()
        }
    }
}
