/*
 * Hosts pop-ups above screen content through a composition local. AppPopUpHome provides one
 * remembered registry and, after drawing its content, invokes the stored composable of each
 * registered state whose popVisibility is true. rememberAppPopUpState registers a state under a
 * random UUID key when it enters composition and removes it by that key on disposal. AppPopUp
 * attaches content to the registered state with the matching key, so a state must be remembered
 * inside AppPopUpHome before AppPopUp can find it.
 */
package valsalio.amooz.common.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.util.UUID

/**
 * Outside AppPopUpHome this default registry is used, and no host draws its pop-ups.
 */
val LocalPopUpProvider = compositionLocalOf { LocalPopUpVisibility() }

@Composable
fun AppPopUpHome(content: @Composable () -> Unit) {
    val popState = remember { LocalPopUpVisibility() }
    CompositionLocalProvider(LocalPopUpProvider provides popState) {
        content()
        // Pop-ups are emitted after content, in the order their states were added.
        popState.states.forEach {
            if (it.popVisibility){
                it.popUpComposable?.invoke()
            }
        }
    }
}

@Composable
fun AppPopUp(state: PopUpState, content: @Composable () -> Unit) {
    val visibility =
        LocalPopUpProvider.current
    val state = visibility.states.find { it.key == state.key }
    // If no registered state has this key, the content is not kept.
    state?.popUpComposable = content
}

@Composable
fun rememberAppPopUpState(): PopUpState {
    // A stable key across recompositions is what the effect and the removal below match on.
    val key = remember { UUID.randomUUID().toString() }
    val state = remember { PopUpState(key) }
    val visibility =
        LocalPopUpProvider.current
    DisposableEffect(key) {
        visibility.states.add(state)
        onDispose {
            // Removal matches by key, so every entry with this key is dropped.
            visibility.states.removeAll { it.key == key }
        }
    }
    return state
}


@Preview
@Composable
fun MyPopUpExample() {
    AppPopUpHome {
        val firstPopUpState = rememberAppPopUpState()
        AppPopUp(firstPopUpState) {
            Box(modifier = Modifier.size(200.dp).background(Color.Magenta)) {
                Text(text = "first pop up")
            }
        }
        val secondPopUpState = rememberAppPopUpState()
        AppPopUp(secondPopUpState) {
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .background(Color.Cyan),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "second pop up")
            }
        }
    }
}
