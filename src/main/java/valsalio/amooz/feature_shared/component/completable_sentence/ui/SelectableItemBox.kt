/*
 * Draws one answer choice: a fixed-size rounded slot in borderColor that records where it sits in
 * the root layout, with the item's chip stacked on top. The chip slides between the slot and the
 * item's position in states, and it is shown only while the item is not selected.
 */
package valsalio.amooz.feature_shared.component.completable_sentence.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round

import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shared.component.completable_sentence.model.CompletableSentenceModel

@Composable
internal fun SelectableItemBox(
    width: Dp,
    height: Dp,
    borderColor: Color,
    isSelected: Boolean,
    isEnabled: Boolean,
    states: Map<CompletableSentenceModel.SelectableText, AnimateState>,
    item: CompletableSentenceModel.SelectableText,
    onItemClick: (CompletableSentenceModel.SelectableText) -> Unit,
    isDragging: Boolean,
    textStyle: TextStyle,
    isFloating: Boolean
) {
    // Holds the slot's top-left corner in root pixels. It stays Offset.Zero until the first layout
    // pass, so the first composition measures the slide from the root origin.
    val measuredSlotOffset = remember { mutableStateOf(Offset.Zero) }

    Box {
        Box(
            modifier = Modifier
                .size(width, height)
                .clip(MainTheme.shapes.round8)
                .background(color = borderColor)
                .onGloballyPositioned { coord ->
                    measuredSlotOffset.value = coord.positionInRoot()
                }
                .padding(8.dp)
        )

        val density = LocalDensity.current

        // Distance from this slot to the item's animated position, used as the slide offset
        val x = (states[item]?.let { with(density) { it.offset.x.toDp() } } ?: 0.dp) - with(density) { measuredSlotOffset.value.x.toDp() }
        val y = (states[item]?.let { with(density) { it.offset.y.toDp() } } ?: 0.dp) - with(density) { measuredSlotOffset.value.y.toDp() }
        // Both offsets go through Dp and back, so xy is a pixel delta. For example, if the item's
        // state is at (300, 500) px and the slot is at (100, 200) px, xy is (200, 300). With no
        // entry for item, xy is minus the slot's position.
        val xy = Offset(
            with(density) { x.toPx() },
            with(density) { y.toPx() }
        )
        // Starts from the first isSelected. The LaunchedEffect copies in later changes after the
        // composition that brought them.
        val isVisible = remember { mutableStateOf(isSelected) }
        LaunchedEffect(isSelected) {
            isVisible.value = isSelected
        }
        // The condition is inverted: the chip shows while unselected, and selecting the item
        // slides it out over 300 ms towards xy.
        AnimatedVisibility(
            isVisible.value.not(),
            enter = slideIn(tween(300)) { xy.round() },
            exit = slideOut(tween(300)) { xy.round() }
        ) {
            SelectableItemVisibilityContent(
                item = item,
                isFloating = isFloating,
                borderColor = borderColor,
                textStyle = textStyle,
                isEnabled = isEnabled,
                onItemClick = onItemClick
            )
        }

        // Drawn last in the Box, so this same-sized slot-coloured box covers the chip.
        if (isDragging) {
            Box(
                modifier = Modifier
                    .size(width, height)
                    .clip(MainTheme.shapes.round8)
                    .background(borderColor)
                    .padding(8.dp)
            )
        }
    }
}
