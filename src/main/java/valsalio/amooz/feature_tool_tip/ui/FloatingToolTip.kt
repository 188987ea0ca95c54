/*
 * Draws a tooltip bubble with an arrow that points at a clicked element, on top of a full-size
 * overlay. FloatingToolTip holds the position, arrow and side as state. After the bubble is laid
 * out, getBoxOffsetAndPosition turns its measured size and the click bounds into an offset, an
 * arrow x and a choice of above or below. drawTooltipCanvas then builds the outline from those
 * values. Writing the results into state recomposes, and the offset and arrow animate toward the
 * newly measured values, while taps and drags on the overlay go back to the caller through
 * requestDismiss and onDrag.
 */
package valsalio.amooz.feature_tool_tip.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

/**
 * Composes the overlay only while the fade alpha is above zero, so the bubble stays on screen
 * until its fade-out has finished.
 */
@Composable
fun FloatingToolTip(
    modifier: Modifier = Modifier,
    // bounds of the element the tooltip arrow points at
    clickFrame: Rect,
    extra: Long,
    isPopupVisible: Boolean,
    requestDismiss: (Offset) -> Unit,
    screenPadding: Dp = 16.dp,
    backgroundColor: Color,
    borderColor: Color,
    enableAnimation: Boolean = true,
    onDrag: (PointerInputChange, dragAmount: Offset) -> Unit = { _, _ -> },
    content: @Composable () -> Unit
) {
    if (clickFrame.top < 1f) {
        // Click frame has not been initialized yet.
        return
    }
    val density = LocalDensity.current
    val rectangleSize = IntSize(24, 16)
    // Arrow height in pixels, which getBoxOffsetAndPosition reserves when deciding whether the
    // bubble fits below the element.
    val rectangleHeightPx = with(density) { rectangleSize.height.dp.toPx().toInt() }
    val maxPaddingPx = with(density) { screenPadding.toPx().toInt() }
    val widthPx = with(density) {
        // Converts 48 pixels to dp and back, so this is 48 pixels at any density; it only seeds
        // the half-width used for the first offset.
        48.toDp().toPx().toInt()
    }
    val curve = 16.dp
    var isDragging by remember { mutableStateOf(false) }
    var contentHeight by remember { mutableIntStateOf(0) }
    var isAboveClickArea by remember { mutableStateOf(false) }
    // X of the arrow tip inside the bubble, in pixels; 58 holds only until the first measurement
    // replaces it.
    var trianglePosition by remember { mutableIntStateOf(58) }
    // Clears the drag flag each time the popup is shown again, so a tooltip that was hidden by a
    // drag reappears with its content and fades in normally.
    LaunchedEffect(isPopupVisible) {
        if (isPopupVisible) {
            isDragging = false
        }
    }
    // While a drag is in progress the tween has zero duration, so the fade jumps straight to its
    // target.
    val alpha by animateFloatAsState(
        if (isPopupVisible) 1f else 0f,
        animationSpec = tween(if (isDragging) 0 else 300),
        label = ""
    )
    var boxSize by remember {
        mutableStateOf(
            IntSize(
                width = widthPx,
                height = 0
            )
        )
    }
    // Remembered without a key, so this starting offset comes from the first clickFrame only;
    // later changes reach it through the layout callback below.
    var boxOffset by remember {
        mutableStateOf(Offset(clickFrame.left - boxSize.width / 2, clickFrame.bottom))
    }
    val boxOffsetAnim by animateOffsetAsState(
        boxOffset,
        animationSpec = tween(if (enableAnimation) 300 else 0),
        label = ""
    )
    val trianglePositionAnimation by animateIntAsState(
        trianglePosition,
        animationSpec = tween(if (enableAnimation) 300 else 0),
        label = ""
    )

    // Keeps the overlay composed during fade-out, because isPopupVisible turning false only starts
    // the alpha animation.
    if (alpha > 0f) {
        BoxWithConstraints(
            modifier = Modifier
                .iif(
                    isPopupVisible,
                ) {
                // Both pointer handlers are attached only while visible, so a fading tooltip does
                // not react to taps or drags.
                pointerInput(Unit) {
                    detectTapGestures {
                        // A tap inside the clicked element dismisses with Offset.Zero; a tap
                        // elsewhere passes its position in overlay coordinates to the caller.
                        if (clickFrame.contains(it)) {
                            requestDismiss(Offset.Zero)
                        } else {
                            requestDismiss(it)
                        }
                    }

                }.pointerInput(Unit) {
                    // A drag start sets isDragging, which hides the bubble and makes the fade
                    // instant; drag end or cancel requests dismissal with Offset.Zero, and each
                    // move is forwarded to onDrag.
                    detectDragGestures(
                        onDragStart = {
                            isDragging = true
                        },
                        onDragEnd = {
                            requestDismiss(Offset.Zero)
                        },
                        onDragCancel = {
                            requestDismiss(Offset.Zero)
                        },
                        onDrag = { change, dragAmount ->
                            onDrag(change, dragAmount)
                        }
                    )

                }
            }
                .fillMaxSize()
                .testTag("FLOATING_TOOL_TIP")
                .then(modifier)

        ) {
            // While dragging, the overlay still receives gestures but draws no bubble.
            if (isDragging) {
                return@BoxWithConstraints
            }
            // Shadows the constraint width with the width left after screenPadding on both sides,
            // and that value caps the bubble width.
            val maxWidth = maxWidth - screenPadding * 2

            Box(modifier = with(LocalDensity.current) {
                    Modifier.offset(
                        x = boxOffsetAnim.x.toDp(),
                        y = boxOffsetAnim.y.toDp()
                    )
                }.animateContentSize(
                    animationSpec = tween(
                        if (enableAnimation) 300 else 0,
                    )
                ).alpha(alpha)) {
                Box(modifier = Modifier
                    .widthIn(max = maxWidth)
                    .onGloballyPositioned { coordinates ->
                        val height = coordinates.size.height
                        // Measured height includes the arrow padding, because this callback comes
                        // before padding in the modifier chain.
                        contentHeight = height
                        // Each layout pass recomputes placement from the latest size; writing the
                        // results into state recomposes, and the animated offset and arrow
                        // position follow them.
                        val (firstOffset,
                            trianglePositionLatest,
                            isAbove
                        ) =
                            getBoxOffsetAndPosition(
                                coordinates,
                                clickFrame,
                                maxPaddingPx,
                                contentHeight,
                                rectangleHeightPx
                            )
                        boxOffset = firstOffset
                        trianglePosition = trianglePositionLatest
                        isAboveClickArea = isAbove
                    }
                    .drawBehind {
                        // Reads the animated arrow position, so the outline is redrawn on each
                        // frame of that animation.
                        val path = drawTooltipCanvas(
                            curve,
                            rectangleSize,
                            trianglePositionAnimation,
                            size,
                            this,
                            isAboveClickArea
                        )

                        // Fills only inside the outline, so the background takes the
                        // bubble-and-arrow shape instead of the whole rectangle.
                        clipPath(path, block = {
                            drawRoundRect(
                                color = backgroundColor,
                                size = this.size
                            )
                        })

                        drawPath(
                            path = path,
                            color = borderColor,
                            style = Stroke(
                                width = 1.dp.toPx(),
                                cap = StrokeCap.Round,
                            )
                        )
                    }
                    .padding(
                        top = if (isAboveClickArea) 0.dp else rectangleSize.height.dp,
                        bottom = if (isAboveClickArea) rectangleSize.height.dp else 0.dp
                    )

                ) {
                    content()
                }
            }
        }
    }
}

/**
 * Applies the then block only when condition is true; composed lets that block call composable
 * modifier factories.
 */
fun Modifier.iif(condition: Boolean, then: @Composable Modifier.() -> Modifier): Modifier {
    return composed {
        if (condition) then() else this
    }
}


/**
 * Centres the bubble on the clicked element when it stays within mPadding of both root edges;
 * otherwise it shifts the bubble until it meets the padding on the overflowing side. The second
 * result is the arrow tip x inside the bubble, which is the element centre minus the bubble's left
 * offset.
 */
fun getBoxOffsetAndPosition(
    it: LayoutCoordinates,
    clickFrame: Rect,
    mPadding: Int,
    contentHeight: Int,
    rHeightPx: Int
): Triple<Offset, Int, Boolean> {
    // Half of the measured bubble width, despite the name.
    val boxWidth = it.size.width / 2
    val buttonCenter = (clickFrame.right + clickFrame.left) / 2
    // Root size is read two parent layouts up, and it falls back to zero size when either parent
    // is missing.
    val rootSize = it.parentLayoutCoordinates?.parentLayoutCoordinates?.size?.toSize()
        ?: Size.Zero
    // Goes above when the bubble height, arrow height and padding would pass the root bottom: for
    // example, bottom 1800 + height 300 + padding 42 + arrow 42 = 2184, which is more than a root
    // of 2000, so the bubble goes above.
    val isAboveClickArea =
        clickFrame.bottom + contentHeight + mPadding + rHeightPx > rootSize.height
    val bothPaddingsExceedRootPadding =
        buttonCenter - boxWidth >= mPadding && buttonCenter + boxWidth + mPadding <= rootSize.width
    var offsetX = 0f
    val newBoxWidth = if (bothPaddingsExceedRootPadding) {
        offsetX = buttonCenter - boxWidth.toFloat()
        boxWidth
    } else {
        // Example: root 1080, padding 42, half width 200, centre 100. Since 100 - 200 < 42,
        // padding is 142, offsetX is 42 and the tip is at 58, which is the element centre in
        // bubble coordinates.
        if (buttonCenter - boxWidth < mPadding) {
            val padding = boxWidth - buttonCenter + mPadding
            offsetX = buttonCenter - boxWidth + padding
            boxWidth - padding.toInt()
        } else if (buttonCenter + boxWidth + mPadding > rootSize.width) {
            val padding = buttonCenter + boxWidth - (rootSize.width - mPadding)
            offsetX = buttonCenter - boxWidth - padding
            boxWidth + padding.toInt()
        } else {
            offsetX = 0f
            0
        }
    }
    // Above the element, the bubble bottom meets the element top; below it, the bubble top meets
    // the element bottom.
    val offsetY = if (isAboveClickArea) {
        clickFrame.top - contentHeight
    } else {
        clickFrame.bottom
    }
    return Triple(Offset(offsetX, offsetY), newBoxWidth, isAboveClickArea)
}

/**
 * Builds a rounded-rectangle outline with a triangular arrow that points down from the bottom edge
 * when isAboveClickArea is set and up from the top edge otherwise. The tip sits at
 * trianglePosition and the base is rectangleSize wide.
 */
internal fun drawTooltipCanvas(
    curve: Dp,
    rectangleSize: IntSize,
    trianglePosition: Int,
    size: Size,
    density: Density,
    isAboveClickArea: Boolean
): Path {
    with(density){
        val curvePx = curve.toPx()
        val triangleHeight = rectangleSize.height.dp.toPx()
        val pathWidth = size.width
        val pathHeight = size.height
        val pathStartX = 1f * trianglePosition
        val triangleWidth = rectangleSize.width.dp.toPx()
        // x of the triangle's left and right base corners
        var triangleLeftX = pathStartX - triangleWidth / 2
        var triangleRightX = pathStartX + triangleWidth / 2

        val path = Path()
        // The body spans 0 to pathHeight - triangleHeight and is traced clockwise from the left
        // edge, so the bottom edge runs right to left through the arrow.
        if (isAboveClickArea) {
            path.moveTo(0f, curvePx)

            path.quadraticTo(0f, 0f, curvePx, 0f)

            path.lineTo(pathWidth - curvePx, 0f)

            path.quadraticTo(pathWidth, 0f, pathWidth, curvePx)

            path.lineTo(pathWidth, pathHeight - curvePx - triangleHeight)

            path.quadraticTo(
                pathWidth,
                pathHeight - triangleHeight,
                pathWidth - curvePx,
                pathHeight - triangleHeight
            )

            // When the tip lies inside the bottom-right corner curve, the run to the right base
            // corner is skipped and the line goes from the curve end straight to the tip.
            if (pathStartX <= pathWidth - curvePx) { // If triangle center is before the curve, we draw the other line
                path.lineTo(triangleRightX, pathHeight - triangleHeight)
            }

            path.lineTo(pathStartX, pathHeight)

            path.lineTo(triangleLeftX, pathHeight - triangleHeight)

            if (triangleLeftX > curvePx) { // If triangle left corner is after the curve, we draw the other line
                path.lineTo(curvePx, pathHeight - triangleHeight)
            }

            path.quadraticTo(0f, pathHeight - triangleHeight, 0f, pathHeight - curvePx - triangleHeight)

            path.close()
        } else {
            // Here the body spans triangleHeight to pathHeight, with the arrow on top, traced
            // clockwise from the left edge.
            path.moveTo(0f, triangleHeight + curvePx)
            // A tip left of the corner radius ends the top-left curve at the tip itself; for
            // example, curve 42 and tip 20 give 20, so the arrow's left side starts where that
            // curve ends.
            val cornerStartX = if (pathStartX < curvePx) {
                curvePx - (curvePx - pathStartX)
            }else curvePx
            val triRightLimit = pathWidth - curvePx
            // Keeps the right base corner out of the top-right curve: a tip past triRightLimit
            // uses the tip x, which gives a vertical right side, and otherwise a base corner past
            // the limit is pulled back to exactly triRightLimit.
            if (pathStartX > triRightLimit){
                triangleRightX = pathStartX
            }else if(triangleRightX > triRightLimit){
                triangleRightX += triRightLimit - triangleRightX
            }

            path.quadraticTo(0f, triangleHeight, cornerStartX, triangleHeight)

            if (triangleLeftX > curvePx) { // If triangle left corner is after the curve, we draw the other line
                path.lineTo(triangleLeftX, triangleHeight)
            }
            path.lineTo(pathStartX, 0f)

            path.lineTo(triangleRightX, triangleHeight)

            if (pathStartX <= triRightLimit) { // If triangle center is before the curve, we draw the other line
                path.lineTo(triRightLimit, triangleHeight)
            }
            path.quadraticTo(pathWidth, triangleHeight, pathWidth, triangleHeight+ curvePx)

            var pathEndY = pathHeight - curvePx
            path.lineTo(pathWidth, pathEndY)

            path.quadraticTo(pathWidth, pathHeight, triRightLimit, pathHeight)

            path.lineTo(curvePx, pathHeight)

            path.quadraticTo(0f, pathHeight, 0f, pathEndY)

            path.close()
        }
        return path
    }
}
