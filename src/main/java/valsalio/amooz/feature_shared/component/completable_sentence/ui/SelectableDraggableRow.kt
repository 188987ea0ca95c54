package valsalio.amooz.feature_shared.component.completable_sentence.ui

// The completable-sentence twin of unnamed.SelectableDraggableRow, for this package's DraggingState.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.extension.dpToPx
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.measureTextSize
import valsalio.amooz.feature_shared.component.flow_layout.FlowCrossAxisAlignment
import valsalio.amooz.feature_shared.component.flow_layout.FlowRow
import valsalio.amooz.feature_shared.component.flow_layout.MainAxisAlignment
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.DraggingState
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.isDragging
import valsalio.amooz.feature_shared.component.completable_sentence.ui.dragaddrop.isSelected

/**
 * Lays out each selectable option as a wrapping tile. Each tile reports its bounds back into its
 * DraggingState so drag handling knows where it rests.
 */
@Composable
fun SelectableDraggableRow(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    borderColor: Color,
    mainAxisAlignment: MainAxisAlignment,
    crossAxisAlignment: FlowCrossAxisAlignment,
    states: List<DraggingState>
) {
    // Text is measured 16dp narrower than the slot, so adding the 16dp padding keeps the tile
    // within maxWidth.
    FlowRow(
        modifier = modifier
            .testTag("COMPLETABLE_SENTENCE_SELECTABLE_SENTENCE")
            .padding(top = 48.dp)
            .fillMaxWidth(),
        mainAxisAlignment = mainAxisAlignment,
        mainAxisSpacing = 8.dp,
        crossAxisAlignment = crossAxisAlignment,
        crossAxisSpacing = 16.dp,
        listItems = states,
        itemContent = { constraints, item ->
            val textSize = measureTextSize(
                text = item.selectableOption.text,
                textStyle = textStyle,
                width = constraints.maxWidth - 16.dp.dpToPx().toInt()
            )
            val baseSizeWithPadding = textSize.baseSize + DpSize(16.dp, 16.dp)
            // Use the measured size only when the text wraps to at least two base lines
            val sizeWithPadding = if (textSize.size.height >= textSize.baseSize.height.times(2))
                textSize.size + DpSize(16.dp, 16.dp) else
                textSize.baseSize + DpSize(16.dp, 16.dp)

            Box(
                modifier = Modifier
                    .size(sizeWithPadding)
                    .clip(MainTheme.shapes.round8)
                    .background(color = borderColor)
                    .onGloballyPositioned {
                        // An empty-bounds report never overwrites a home that is already known. It
                        // can fill home only while home is still unset.
                        if (item.home == Rect.Zero || it.boundsInRoot() != Rect.Zero) {
                            item.home = it.boundsInRoot()
                        }
                        // baseSize is the single-line tile size. size grows only when the text
                        // spans at least two base lines.
                        item.baseSize = baseSizeWithPadding
                        item.size = sizeWithPadding
                        // An unset position means the tile has not been placed yet, so it starts
                        // at its home.
                        if (item.position == Rect.Zero) {
                            item.position = item.home
                        }
                        // After a reflow, a tile that is neither dragged nor selected snaps back
                        // to its new home.
                        if (item.isDragging().not() && item.isSelected.not() && item.position != item.home) {
                            item.position = item.home
                        }
                    }
            )
        }
    )
}
