/*
 * Adapts flows so that collecting them in Compose follows a lifecycle, defaulting to the current
 * owner's lifecycle and STARTED.
 */
package valsalio.amooz.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun <T> rememberFlowWithLifecycle(
    flow: Flow<T>,
    lifecycle: Lifecycle = LocalLifecycleOwner.current.lifecycle,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED
): Flow<T> {
    // Keyed on flow and lifecycle, so the wrapper survives recomposition; a change to
    // lifecycleState alone keeps the old wrapper.
    return remember(flow, lifecycle) {
        flow.flowWithLifecycle(lifecycle, lifecycleState)
    }
}

@Composable
fun <T> rememberStateWithLifecycle(
    stateFlow: StateFlow<T>
): State<T> {
    return stateFlow.collectAsStateWithLifecycle()
}

/**
 * Both functions take a StateFlow and return State, so they would share one JVM signature without
 * a distinct name.
 */
@JvmName("rememberStateWithLifecycleOf")
@Composable
fun <T> StateFlow<T>.rememberStateWithLifecycle(): State<T> = rememberStateWithLifecycle(this)
