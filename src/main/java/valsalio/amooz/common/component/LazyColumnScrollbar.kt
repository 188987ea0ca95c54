/*
 * Adds a thin vertical scrollbar thumb to a LazyColumn; it shows while the list scrolls and fades
 * out afterwards. The public wrapper builds the LazyColumn on the given state and hands it to a
 * private layout. Unless the scrollbar is turned off, that layout puts the content and a scrollbar
 * box in a ConstraintLayout, with the box stretched to the content's top and bottom. The scrollbar
 * reads the same LazyListState, animates an alpha from its scrolling flag and draws a rounded rect
 * placed and sized from the visible item indices.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import valsalio.amooz.common.theme.MainTheme

/**
 * The same listState drives both the LazyColumn and the scrollbar, so the thumb tracks this list.
 * The list fills the full width, so the thumb is drawn over the items at the chosen edge.
 */
@Composable
fun LazyColumnWithScrollbar(
    listState: LazyListState,
    modifier: Modifier = Modifier,
    rightSide: Boolean = false,
    width: Dp = 4.dp,
    maxHeight: Dp = 100.dp,
    cornerRadius: Dp = 4.dp,
    contentColor: Color = MainTheme.colors.grey3,
    alignment: Alignment = Alignment.CenterStart,
    showScrollbar: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    LazyColumnScrollbar(
        state = listState,
        modifier = modifier,
        width = width,
        rightSide = rightSide,
        maxHeight = maxHeight,
        cornerRadius = cornerRadius,
        contentColor = contentColor,
        alignment = alignment,
        showScrollbar = showScrollbar,
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            content = content
        )
    }
}

/**
 * A lazy column that has a simple scrollbar.
 * It displays next to the start or end of the lazy column.
 */
@Composable
private fun LazyColumnScrollbar(
    state: LazyListState,
    modifier: Modifier,
    width: Dp,
    rightSide: Boolean,
    maxHeight: Dp,
    cornerRadius: Dp,
    contentColor: Color,
    alignment: Alignment,
    showScrollbar: Boolean,
    content: @Composable () -> Unit
) {
    // With the scrollbar off, the content is emitted alone and the given modifier is not applied
    // to anything.
    if (!showScrollbar) {
        content.invoke()
    } else {
        ConstraintLayout(modifier = modifier) {
            val (sizeBox, contentRef) = createRefs()
            Row(
                modifier = Modifier.constrainAs(contentRef) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = { content.invoke() }
            )
            InternalLazyColumnScrollbar(
                listState = state,
                modifier = Modifier.constrainAs(sizeBox) {
                    end.linkTo(parent.end)
                    start.linkTo(parent.start)
                    // Linking the box's top and bottom to the content makes its height match the
                    // list's height, which the thumb math divides by the item count.
                    top.linkTo(contentRef.top)
                    bottom.linkTo(contentRef.bottom)
                },
                width = width,
                rightSide = rightSide,
                maxHeight = maxHeight,
                cornerRadius = cornerRadius,
                contentColor = contentColor,
                alignment = alignment
            )
        }
    }
}



/**
 * Draws no layout of its own beyond its box. It depends on the caller to size that box to the
 * list, because thumb position and length are fractions of the box's height.
 */
@Composable
fun InternalLazyColumnScrollbar(
    listState : LazyListState,
    modifier: Modifier,
    width: Dp,
    rightSide: Boolean,
    maxHeight: Dp,
    cornerRadius: Dp,
    contentColor: Color,
    alignment: Alignment
) {
    // Alpha goes to 1 while scrolling and to 0 otherwise. It fades in over 150 ms and out over 500
    // ms, so the thumb lingers briefly after scrolling stops.
    val animatable = animateFloatAsState(
        targetValue = if (listState.isScrollInProgress) 1.0f else 0.0f,
        animationSpec = tween(durationMillis = if (listState.isScrollInProgress) 150 else 500),
        label = ""
    )
    Box(
        modifier,
        contentAlignment = Alignment.CenterStart,
        content = {
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = if (!rightSide) width else 0.dp,
                    top = 16.dp,
                    end = if (rightSide) width else 0.dp,
                    bottom = 0.dp
                )
                .drawWithContent {
                    // The children are drawn first, so the thumb is painted on top of them.
                    drawContent()
                    val firstVisibleElementIndex =
                        listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index
                    // Drawing continues during the fade-out while alpha is above zero. An empty
                    // list has no visible items, so nothing is drawn and the division below never
                    // sees a zero item count.
                    val needDrawScrollbar = (listState.isScrollInProgress || animatable.value > 0f) &&
                            firstVisibleElementIndex != null

                    if (needDrawScrollbar) {
                        // Example: a 600 px tall area (measured after the 16 dp top padding) with
                        // 30 items gives 20 px per item. A first visible index of 10 puts the
                        // thumb at y = 200, and 5 visible items make it 100 px tall.
                        val elementHeight =
                            this.size.height / listState.layoutInfo.totalItemsCount
                        val scrollbarOffsetY = firstVisibleElementIndex * elementHeight

                        val scrollbarHeight =
                            listState.layoutInfo.visibleItemsInfo.size * elementHeight
                        // The thumb sits at the right edge when rightSide is set or the alignment
                        // is CenterEnd.
                        val scrollbarOffsetX = if(rightSide || alignment == Alignment.CenterEnd){
                            // Subtracting the thumb width keeps the thumb inside the box at the
                            // right edge.
                            size.width - width.toPx()
                        }else{
                            0f
                        }

                        // The thumb height is clamped to maxHeight, so long visible ranges never
                        // draw a taller thumb.
                        drawRoundRect(
                            color = contentColor,
                            topLeft = Offset(scrollbarOffsetX, scrollbarOffsetY),
                            size = Size(width.toPx(), scrollbarHeight.coerceIn(0f, maxHeight.toPx())),
                            cornerRadius = CornerRadius(cornerRadius.toPx()),
                            alpha = animatable.value,
                        )
                    }
                })
        }
    )

}
