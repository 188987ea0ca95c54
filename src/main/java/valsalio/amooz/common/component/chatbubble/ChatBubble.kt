/*
 * Draws chat bubbles with a tail and exposes them two ways: the deprecated ChatBubble wrapper
 * composable and the Modifier.chatBubble extension. Both turn the position into a tail size in
 * pixels (using LocalDensity) and a corner curve. They pass these, with the colours, to
 * drawBubbleCanvas. That function builds a fresh Path sized to the current draw area, fills the
 * area clipped to the path and strokes the same path as the border. The callers add padding so
 * that content stays clear of the tail and of the margin on the side opposite it.
 * drawBubbleCanvasOld takes the same arguments but draws the tail as a small notch near the top of
 * a side.
 */
package valsalio.amooz.common.component.chatbubble

import android.graphics.PointF
import androidx.compose.foundation.background
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min
import valsalio.amooz.common.theme.MainTheme

/**
 * Preview of the wrapper composable with TOP_RIGHT, LEFT and RIGHT bubbles on the question
 * background.
 */
@Preview
@Composable
fun ChatBubblePreview() {
    Column(
        modifier = Modifier
            .background(MainTheme.colors.questionBackground)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ChatBubble(
            position = BubbleTalkPosition.TOP_RIGHT,
            backGroundColor = MainTheme.colors.whiteFlexible,
            borderColor = MainTheme.colors.border,
            endMargin = 0.dp
        ) {
            Text(
                text = "hi i am lina  and this is chat \nsawduashbc\neshfviUED GV",
                style = MainTheme.typography.enBody,
            )
        }
        ChatBubble(
            position = BubbleTalkPosition.LEFT,
            backGroundColor = MainTheme.colors.whiteFlexible,
            borderColor = MainTheme.colors.border,
        ) {
            Text(
                text = "hi i am lina  and this",
                style = MainTheme.typography.enBody.copy(textAlign = TextAlign.Center),
            )
        }
        ChatBubble(
            position = BubbleTalkPosition.RIGHT,
            backGroundColor = MainTheme.colors.whiteFlexible,
            borderColor = MainTheme.colors.systemColorBlue,
        ) {
            Text(
                text = "hi i am lina ",
                style = MainTheme.typography.enBody,
            )
        }
    }
}
/**
 * Puts the content in a box aligned to the start for LEFT and TOP_LEFT and to the end otherwise. A
 * Canvas sized to that box draws the bubble behind the content, so the outline follows the
 * content's measured size.
 */
@Deprecated("")
@Composable
fun ChatBubble(
    modifier: Modifier = Modifier,
    position: BubbleTalkPosition = BubbleTalkPosition.RIGHT,
    backGroundColor: Color = MainTheme.colors.whiteFlexible,
    borderColor: Color = MainTheme.colors.border,
    endMargin: Dp = 48.dp,
    content: @Composable BoxScope.() -> Unit
) {
    // Here isLeft also covers TOP_LEFT, unlike chatBubble, where only LEFT counts as left.
    val isLeft = (position == BubbleTalkPosition.LEFT || position == BubbleTalkPosition.TOP_LEFT)
    val isTop = (position == BubbleTalkPosition.TOP_RIGHT || position == BubbleTalkPosition.TOP_LEFT)
    // Top tails are taller than side tails (16x18dp against 12x12dp). The pixel values are
    // truncated by toInt, so at density 2.5, 18dp gives 45px and 16dp gives 40px.
    val triangleSize = if (isTop){
        IntSize(
            width = with(LocalDensity.current) { 16.dp.toPx() }.toInt(),
            height = with(LocalDensity.current) { 18.dp.toPx() }.toInt()
        )
    }else{
        IntSize(
            width = with(LocalDensity.current) { 12.dp.toPx() }.toInt(),
            height = with(LocalDensity.current) { 12.dp.toPx() }.toInt()
        )
    }
    // This value is passed to drawBubbleCanvas as its curve argument, so it sets the corner
    // rounding rather than any padding.
    val borderRadius = if (isTop) 10.dp else 16.dp

    // The outer box takes the full width and then pads 8dp on the tail side and endMargin on the
    // other side. With the default endMargin and LEFT, that is 8dp at the start and 48dp at the
    // end.
    Box(
        modifier = Modifier
            .then(modifier)
            .padding(vertical = 4.dp)
            .fillMaxWidth()
            .padding(
                start = if (isLeft) 8.dp else endMargin,
                end = if (isLeft) endMargin else 8.dp,
            ),

        ) {
        Box(
            modifier = Modifier
                .align(if (isLeft) Alignment.CenterStart else Alignment.CenterEnd)
        ) {
            // matchParentSize keeps the Canvas out of measurement, so the bubble takes the size of
            // the content box after its minimum height and padding.
            Canvas(
                modifier = Modifier.matchParentSize()
            ) {
                drawBubbleCanvas(
                    borderRadius,
                    triangleSize,
                    position,
                    backGroundColor = backGroundColor,
                    borderColor = borderColor,
                )
            }
            // Side bubbles reserve 24dp on the tail side so text does not overlap the tail. Top
            // bubbles reserve 16dp above the content for the raised tail.
            Box(
                modifier = Modifier
                    .defaultMinSize(
                        minHeight = 48.dp,
                    )
                    .padding(
                        start = if (isLeft && !isTop) 24.dp else 8.dp,
                        top = if (isTop) 16.dp else 0.dp,
                        end = if (!isLeft && !isTop) 24.dp else 8.dp,
                    )
            ) {
                content()
            }
        }

    }
}


/**
 * Preview of the modifier on text and on empty Spacers; the Spacers show the 24dp minimum size and
 * the clamped corners.
 */
@Preview
@Composable
fun ChatBubblePreview1() {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = "hi i am lina  and this is chat \nsawduashbc\neshfviUED GV",
            modifier = Modifier
                .align(Alignment.End)
                .chatBubble(
                    position = BubbleTalkPosition.TOP_RIGHT,
                    backGroundColor = MainTheme.colors.whiteFlexible,
                    borderColor = MainTheme.colors.border,
                    endMargin = 40.dp
                ).padding(16.dp),
            style = MainTheme.typography.enBody,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "hi i am lina  and this is chat\n sawduashbc\n eshfviUED GV",
            modifier = Modifier
                .align(Alignment.End)
                .chatBubble(
                    position = BubbleTalkPosition.RIGHT,
                    backGroundColor = MainTheme.colors.whiteFlexible,
                    borderColor = MainTheme.colors.border,
                    endMargin = 40.dp
                ).padding(16.dp),
            style = MainTheme.typography.enBody,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "hi i am lina  and this",
            modifier = Modifier.chatBubble(
                position = BubbleTalkPosition.LEFT,
                backGroundColor = MainTheme.colors.whiteFlexible,
                borderColor = MainTheme.colors.border,
                endMargin = 40.dp
            ).padding(8.dp),
            style = MainTheme.typography.enBody.copy(textAlign = TextAlign.Center),
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "A",
            modifier = Modifier.chatBubble(
                position = BubbleTalkPosition.LEFT,
                backGroundColor = MainTheme.colors.whiteFlexible,
                borderColor = MainTheme.colors.border,
                endMargin = 40.dp
            ).padding(8.dp),
            style = MainTheme.typography.enBody.copy(textAlign = TextAlign.Center),
        )
        Spacer(Modifier.height(16.dp))
        // A contentless full-width Spacer is drawn at the 24dp minimum height, which exercises the
        // height clamp on the curve.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .chatBubble(
                    position = BubbleTalkPosition.RIGHT,
                    backGroundColor = MainTheme.colors.whiteFlexible,
                    borderColor = MainTheme.colors.border,
                    endMargin = 40.dp
                )
        )
        Spacer(Modifier.height(16.dp))
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .chatBubble(
                    position = BubbleTalkPosition.LEFT,
                    backGroundColor = MainTheme.colors.whiteFlexible,
                    borderColor = MainTheme.colors.border,
                    endMargin = 40.dp
                )
        )
        Spacer(Modifier.height(16.dp))
        Spacer(
            modifier = Modifier
                .align(Alignment.End)
                .chatBubble(
                    position = BubbleTalkPosition.RIGHT,
                    backGroundColor = MainTheme.colors.whiteFlexible,
                    borderColor = MainTheme.colors.border,
                    endMargin = 40.dp
                )
        )
    }
}

/**
 * Uses composed so that each element reads LocalDensity and remembers its own draw lambda. The
 * order of the chain matters. The outer padding (the margin) comes before drawBehind, so the
 * bubble is not drawn under the margin. The minimum size and the inner padding come after
 * drawBehind, so the drawn area includes the room reserved for the tail.
 */
@Composable
fun Modifier.chatBubble(
    position: BubbleTalkPosition = BubbleTalkPosition.RIGHT,
    backGroundColor: Color = MainTheme.colors.whiteFlexible,
    borderColor: Color = MainTheme.colors.border,
    endMargin: Dp = 0.dp,
    ) = composed {
    // Only the exact LEFT and RIGHT positions count here. TOP_LEFT and TOP_RIGHT get no side
    // margin and no side padding, only top padding equal to the tail height.
    val isLeft = (position == BubbleTalkPosition.LEFT)
    val isRight = (position == BubbleTalkPosition.RIGHT)
    val isTop = (position == BubbleTalkPosition.TOP_RIGHT || position == BubbleTalkPosition.TOP_LEFT)
    val borderRadius = if (isTop) 16.dp else 8.dp
    val triangleHeight = if (isTop) 18.dp else 8.dp
    // The tail width reuses borderRadius. For RIGHT at density 3, both 8dp values become 24px, so
    // the tail is 24x24 and the inner padding on that side matches its width.
    val triangleSize = IntSize(
        width = with(LocalDensity.current) { borderRadius.toPx() }.toInt(),
        height = with(LocalDensity.current) { triangleHeight.toPx() }.toInt()
    )
    // The corner curve is kept separate from borderRadius: 10dp for top positions and 16dp for
    // side positions.
    val curve = if (isTop) 10.dp else 16.dp
    // The remember call is keyed on every drawing input, so drawBehind gets the same lambda across
    // recompositions until one of these inputs changes.
    val bubbleModifier: DrawScope.() -> Unit = remember(curve, triangleSize, position, backGroundColor, borderColor) {
        {
            drawBubbleCanvas(curve, triangleSize, position, backGroundColor, borderColor)
        }
    }
    this.padding(
        start = if (isRight) endMargin else 0.dp,
        end = if (isLeft) endMargin else 0.dp,
    ).drawBehind(
        bubbleModifier
    )
    .defaultMinSize(
        minWidth = 24.dp,
        minHeight = 24.dp,
    ).padding(
        start = if (isLeft) borderRadius else 0.dp,
        end = if (isRight) borderRadius else 0.dp,
        top = if (isTop) triangleHeight else 0.dp,
    )
}

/**
 * Traces the outline clockwise from the left edge just below the top-left corner. It goes along
 * the top, down the right side, back along the bottom and closes up the left side. The tail is
 * added on the side or top named by the position.
 */
private fun DrawScope.drawBubbleCanvas(
    curve: Dp,
    triangleSize: IntSize,
    position: BubbleTalkPosition = BubbleTalkPosition.RIGHT,
    backGroundColor: Color,
    borderColor: Color,
) {
    // This value is used as k below, the size of the rounded tip of the top tail.
    val backGroundPadding = 6.dp.toPx()
    var curveSize = curve.toPx()
    var width = size.width
    val height = size.height
    // Shrinks the curve to fit small areas. triangleSize.width / 2 is integer division. At density
    // 3 with RIGHT on a 72x72 area, the tail is 24 and the curve 48: 2*48+24 = 120 > 72, so the
    // curve becomes 36-12 = 24. The height check then compares 72 against 48 and leaves it. The
    // height check runs second, so it can lower the curve further.
    if (width < 2 * (curveSize) + triangleSize.width) {
        curveSize = width / 2 - triangleSize.width / 2
    }
    if (height < 2 * (curveSize)) {
        curveSize = height / 2
    }
    var middlePoint = PointF()
    val path = Path()
    // For LEFT, the body starts one tail width in from the left, and the tail tip ends at x = 0 on
    // the bottom edge.
    val leftEdge = if (position == BubbleTalkPosition.LEFT) triangleSize.width.toFloat() else 0f
    // the right-side tail is drawn outside the reduced width
    if (position == BubbleTalkPosition.RIGHT) {
        // With a 200px area and a 24px tail, the body's right edge becomes 176 and the tail tip
        // lands at 200.
        width -= triangleSize.width
    }
    // Top positions move the body down by the tail height so that the raised tail fits above it.
    val topEdgeHelper = if (position == BubbleTalkPosition.TOP_LEFT || position == BubbleTalkPosition.TOP_RIGHT) {
        triangleSize.height.toFloat()
    } else 0f

    path.apply {
        // Each corner is a quadratic curve whose control point is the square corner itself. This
        // first one rounds the top-left.
        moveTo(leftEdge, topEdgeHelper + curveSize)
        quadraticTo(
            leftEdge, topEdgeHelper,
            leftEdge + curveSize, topEdgeHelper
        )

        //top
        if (position == BubbleTalkPosition.TOP_RIGHT){
            // Builds the TOP_RIGHT tail between 4 and 2.3 curves from the right edge. With width
            // 200, curve 30, tail height 54 and k 18, the path goes to (80,54) and up to (110,18).
            // It then curves through control (128,0) to (128,18), drops to (131,54) and continues
            // to (170,54).
            val k = backGroundPadding
            lineTo(
                x = width - 4 * curveSize,
                y = topEdgeHelper,
            )
            lineTo(
                x = width - 3 * curveSize,
                y = topEdgeHelper - triangleSize.height + k,
            )
            quadraticTo(
                x1 = width - 3 * curveSize + k,
                y1 = topEdgeHelper - triangleSize.height,
                x2 = width - 3 * curveSize + k,
                y2 = topEdgeHelper - triangleSize.height + k,
            )
            lineTo(
                x = width - 2.3f * curveSize,
                y = topEdgeHelper,
            )
            lineTo(
                x = width - curveSize,
                y = topEdgeHelper,
            )
        }else{
            lineTo(
                x = width - curveSize,
                y = topEdgeHelper,
            )
        }
        //right
        middlePoint = PointF(width, topEdgeHelper + curveSize)
        // Rounds the top-right corner and records where the right side's straight edge begins.
        quadraticTo(
            x1 = width, y1 = topEdgeHelper,
            x2 = middlePoint.x, y2 = middlePoint.y
        )
        // Draws the RIGHT tail at the bottom right. The path curves out to the tip at (width+tail,
        // height) and back in to a notch 1.2 tails left and 0.7 tails up. It then curves to the
        // bottom edge 3.5 tails left, clamped at 0. With width 176, a 24x24 tail and height 100,
        // the points are (176,52), (200,100), (147.2,83.2) and (92,100).
        if (position == BubbleTalkPosition.RIGHT) {
            // Skips the straight segment when the corner already ends below the start of the tail
            // curve, as in short bubbles.
            if (middlePoint.y<height-triangleSize.height*2f){
                lineTo(width.toFloat(), height - triangleSize.height*2f)
            }
            quadraticTo(
                x1 = width.toFloat(), y1 = height - triangleSize.height/3,
                x2 =  width.toFloat() + triangleSize.width, y2 = height
            )
            quadraticTo(
                x1 = width.toFloat() - triangleSize.width * .5f, y1 = height,
                x2 = width.toFloat() - triangleSize.width * 1.2f, y2 = height - triangleSize.height * .7f
            )
            middlePoint.x = max(0f, width - triangleSize.width * 3.5f)
            middlePoint.y = height.toFloat()

            quadraticTo(
                x1 = max(0f, width - triangleSize.width * 2.1f), y1 = height.toFloat(),
                x2 = middlePoint.x, y2 = middlePoint.y
            )
        } else {
            // When the height clamp has set the curve to exactly half the height, the corners meet
            // and no straight segment is drawn.
            if (height>2*curveSize){
                lineTo(width.toFloat(), height - curveSize)
            }
            // The bottom-right corner normally ends one curve from the right edge. It is pushed
            // right to leave 2.5 tail widths for a LEFT tail, but never past the edge. For LEFT
            // with width 60, leftEdge 24, tail 24 and curve 18: max(84, 42) = 84, capped to 60.
            middlePoint.x = min(width, max(triangleSize.width * 2.5f + leftEdge, width.toFloat() - curveSize))
            middlePoint.y = height.toFloat()
            quadraticTo(
                x1 = width.toFloat(), y1 = height.toFloat(),
                x2 = middlePoint.x, y2 = middlePoint.y
            )
        }
        //bottom

        if (position == BubbleTalkPosition.LEFT) {
            // Draws the LEFT tail, mirroring the right one. The path runs along the bottom, curves
            // up to a notch 1.2 tails in, then out to the tip at x = 0. It then curves back up
            // leftEdge to 1.5 tail heights above the bottom, and close() finishes the left side
            // straight up to the start.
            lineTo(min(middlePoint.x, leftEdge + triangleSize.width * 3), height)
            quadraticTo(
                x1 = leftEdge + triangleSize.width * 2.1f, y1 = height,
                x2 = leftEdge + triangleSize.width * 1.2f, y2 = height - triangleSize.height * .7f
            )
            quadraticTo(
                x1 = leftEdge * 1.5f, y1 = height.toFloat(),
                x2 = leftEdge - triangleSize.width, y2 = height.toFloat()
            )
            quadraticTo(
                x1 = leftEdge, y1 = height - triangleSize.height / 3,
                x2 = leftEdge, y2 = height - triangleSize.height * 1.5f
            )
        } else {
            // The bottom-left corner, with the same control-point rounding as the others.
            lineTo(min(middlePoint.x, leftEdge + curveSize), height)

            quadraticTo(
                x1 = leftEdge, y1 = height,
                x2 = leftEdge, y2 = height - curveSize
            )
        }

        //left
        close()
    }

    // Fills a full-size rectangle clipped to the path, so the fill takes the path's shape. The
    // border is stroked afterwards so the fill does not cover it.
    clipPath(path, ClipOp.Intersect) {
        drawRoundRect(
            color = backGroundColor,
            size = size,
        )
    }
    drawPath(
        path = path,
        color = borderColor,
        style = Stroke(
            width = 1.dp.toPx(),
            cap = StrokeCap.Round,
        )
    )
}

/**
 * Takes the same arguments as drawBubbleCanvas but does not clamp the curve. It measures against a
 * separate rightEdge instead of reducing width. The tail is drawn as a small notch a little below
 * a top corner. The fill is also given a rounded corner radius under the clip.
 */
private fun DrawScope.drawBubbleCanvasOld(
    curve: Dp,
    triangleSize: IntSize,
    position: BubbleTalkPosition = BubbleTalkPosition.RIGHT,
    backGroundColor: Color,
    borderColor: Color,
) {
    val backGroundPadding = 6.dp.toPx()
    val curveSize = curve.toPx()
    val width = size.width
    val height = size.height
    val path = Path()
    val leftEdge = if (position == BubbleTalkPosition.LEFT) triangleSize.width.toFloat() else 0f
    // Only RIGHT reserves tail space on the right, so the notch can reach the full width.
    val rightEdge = if (position == BubbleTalkPosition.RIGHT) {
        width - triangleSize.width
    } else width
    val topEdgeHelper = if (position == BubbleTalkPosition.TOP_LEFT || position == BubbleTalkPosition.TOP_RIGHT) {
        triangleSize.height.toFloat()
    } else 0f

    path.apply {
        moveTo(leftEdge, topEdgeHelper + curveSize)
        quadraticBezierTo(
            leftEdge, topEdgeHelper,
            leftEdge + curveSize, topEdgeHelper
        )

        //top
        if (position == BubbleTalkPosition.TOP_RIGHT) {
            val k = 6.dp.toPx()
            lineTo(rightEdge - 4 * curveSize, topEdgeHelper)
            lineTo(rightEdge - 3 * curveSize, topEdgeHelper - triangleSize.height + k)
            quadraticBezierTo(
                rightEdge - 3 * curveSize + k, topEdgeHelper - triangleSize.height,
                rightEdge - 3 * curveSize + k, topEdgeHelper - triangleSize.height + k
            )
            lineTo(rightEdge - 2.3f * curveSize, topEdgeHelper)
            lineTo(rightEdge - curveSize, topEdgeHelper)
        } else {
            lineTo(rightEdge - curveSize, topEdgeHelper)
        }
        //right
        quadraticBezierTo(
            rightEdge, topEdgeHelper,
            rightEdge, topEdgeHelper + curveSize
        )
        // Draws the RIGHT notch, which starts one curve plus 6dp below the top. With a curve of
        // 48, padding 18, tail height 24 and tip size 12: the notch starts at 66, reaches
        // (width-12,78), curves through (width,96) to (width-12,96) and returns to the edge at 90.
        if (position == BubbleTalkPosition.RIGHT) {
            val tipSize = 4.dp.toPx()
            val tipTop = curveSize + backGroundPadding
            lineTo(rightEdge, tipTop)
            lineTo(width - tipSize, triangleSize.height + tipTop - tipSize)
            quadraticBezierTo(
                width, triangleSize.height + tipTop + tipSize / 2,
                width - tipSize, triangleSize.height + tipTop + tipSize / 2
            )
            lineTo(rightEdge, tipTop + triangleSize.height)
            lineTo(rightEdge, height - curveSize)
        } else {
            lineTo(rightEdge, height - curveSize)
        }
        //bottom
        quadraticBezierTo(rightEdge, height, rightEdge - curveSize, height)
        lineTo(leftEdge + curveSize, height)
        quadraticBezierTo(leftEdge, height, leftEdge, height - curveSize)

        //left
        if (position == BubbleTalkPosition.LEFT) {
            // The path climbs the left side here. It goes up to the notch's lower end, out to a
            // tip 4dp from x = 0 whose control point lies at a negative x, and back to the edge
            // 6dp below the corner. It ends at the starting point, since the top offset is 0 for
            // LEFT.
            val tipWidth = 4.dp.toPx()
            val tipHeight = 4.dp.toPx()
            val tipBottom = triangleSize.height + backGroundPadding + curveSize
            lineTo(leftEdge, tipBottom)
            lineTo(1f * tipWidth, tipHeight / 2 + tipBottom)
            quadraticBezierTo(
                tipWidth * -0.4f, tipHeight / 2 + tipBottom,
                1f * tipWidth, tipBottom - tipHeight
            )
            lineTo(leftEdge, backGroundPadding + curveSize)
            lineTo(leftEdge, curveSize)
        } else {
            // Other positions return straight to the starting point.
            lineTo(leftEdge, topEdgeHelper + curveSize)
        }
        close()
    }

    // The clip gives the fill the path's shape, while the corner radius rounds the rectangle
    // itself within it.
    clipPath(path, ClipOp.Intersect) {
        drawRoundRect(
            color = backGroundColor,
            size = size,
            cornerRadius = CornerRadius(curveSize),
        )
    }
    drawPath(
        path = path,
        color = borderColor,
        style = Stroke(
            width = 1.dp.toPx(),
            cap = StrokeCap.Round,
        )
    )
}
