/*
 * Click handler that inverts a shared Boolean state, so false becomes true and true becomes false.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.runtime.MutableState

internal class ExpandableTextToggleAction(
    private val expandedState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expandedState.value = !expandedState.value
    }
}
