/*
 * Gives a modifier a click handler with no press indication. Each click subtracts a full turn from
 * a shared rotation value. If a saved item index falls outside the five rows starting at the first
 * visible index, the handler also scrolls the list back to that index on the given coroutine
 * scope.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class ClickableNoRippleComposed(
    private val enabled: Boolean,
    private val rotation: MutableState<Float>,
    private val lastActiveItemIndex: Int,
    private val firstVisibleItemIndex: State<Int>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val negativeScrollPosition: Int
) {
    @Composable
    fun apply(modifier: Modifier): Modifier {
        return modifier.clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() },
            enabled = enabled,
            onClick = {
                rotation.value -= 360f
                if (lastActiveItemIndex < firstVisibleItemIndex.value || lastActiveItemIndex > firstVisibleItemIndex.value + 4) {
                    // Example: a first visible index of 10 gives the window 10..14, so an index of
                    // 16 or 8 triggers a scroll. The offset is -100 only when
                    // negativeScrollPosition is 0.
                    coroutineScope.launch {
                        listState.scrollToItem(lastActiveItemIndex, if (negativeScrollPosition == 0) -100 else 0)
                    }
                }
            }
        )
    }
}
