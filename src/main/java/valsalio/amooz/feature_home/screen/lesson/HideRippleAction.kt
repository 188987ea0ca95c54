/*
 * Callable object that sets a shared ripple flag to false when invoked.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.runtime.MutableState

internal class HideRippleAction(
    private val showRipple: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showRipple.value = false
    }
}
