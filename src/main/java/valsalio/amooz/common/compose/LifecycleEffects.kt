package valsalio.amooz.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Calls [onResume] each time the owner is resumed, for as long as the caller is composed. */
@Composable
fun onResume(lifeCycleOwner: LifecycleOwner, onResume: () -> Unit) {
    val currentOnResume by rememberUpdatedState(onResume)
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) currentOnResume()
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** Reports true when the owner is resumed (its screen is on top) and false when it pauses. */
@Composable
fun LifecycleOwner.isOnTop(onChange: (Boolean) -> Unit) {
    val currentOnChange by rememberUpdatedState(onChange)
    val owner = this
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> currentOnChange(true)
                Lifecycle.Event.ON_PAUSE -> currentOnChange(false)
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
