/*
 * Holds Compose-observable state for one popup, identified by key: whether it is shown and which
 * content it renders.
 */
package valsalio.amooz.common.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class PopUpState(val key: String) {
    var popVisibility by mutableStateOf(false)
    var popUpComposable by mutableStateOf<(@Composable () -> Unit)?>(null)
}
