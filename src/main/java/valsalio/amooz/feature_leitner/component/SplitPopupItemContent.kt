/*
 * Renders one entry of a lazy popup list as a box around content built by popItemFactory. Clicking
 * the box passes the entry's string to onSelect and hides the popup through the shared
 * isPopupVisible state. It then blocks further clicks for one second, using a coroutine scope tied
 * to the composition. The index given by the lazy list picks the string from list and is also
 * passed on to the factory.
 */
package valsalio.amooz.feature_leitner.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private class SplitPopupItemContent(

    private val onSelect: (String) -> Unit,
    private val list: List<String>,
    private val isPopupVisible: MutableState<Boolean>,
    private val popItemFactory: @Composable BoxScope.(String, Int) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable LazyItemScope.(Int) -> Unit = { _ ->
        Box(
            modifier = Modifier.composed {
                val coroutineScope = rememberCoroutineScope()
                // Blocks further clicks until the delay after a selection has passed
                val canClick = remember { mutableStateOf(true) }
                this
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = canClick.value,
                    ) {
                        // Clearing canClick before calling onSelect turns off the clickable, so
                        // rapid repeat taps cannot select twice.
                        canClick.value = false
                        // index must lie within list, or list[index] throws.
                        onSelect.invoke(list[index])
                        isPopupVisible.value = false
                        coroutineScope.launch {
                            // After 1000 ms clicks are accepted again. If the item leaves the
                            // composition first, the remembered scope is cancelled and the reset
                            // never runs.
                            delay(1000)
                            canClick.value = true
                        }
                    }
            },
            contentAlignment = Alignment.TopStart,
        ) {
            popItemFactory(this, list[index], index)
        }
        }
        // The cast lets the lambda be called directly with the scope, index, composer and change
        // mask received here.
        @Suppress("UNCHECKED_CAST")
        val item = content as Function4<LazyItemScope, Int, Composer, Int, Unit>
        item.invoke(lazyItemScope, index, composer, changed)
    }
}
