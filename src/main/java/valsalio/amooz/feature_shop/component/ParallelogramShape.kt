/*
 * Draws a slanted parallelogram with rounded corners behind composable content. ParallelogramShape
 * stacks a Canvas under the centered content inside one Box, and the Canvas fills the outline that
 * drawParallelogramCanvas builds. Path.Trapezium adds the same outline to any Path, taking the
 * size and curve values as parameters instead of fixed 5 dp and 1 dp. Two previews show the Canvas
 * route and a clip that uses TrapeziumShape.
 */
package valsalio.amooz.feature_shop.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Deprecated("use TrapeziumShape")
@Composable
fun ParallelogramShape(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MainTheme.colors.blackTransparent1,
    content:@Composable  BoxScope.() -> Unit
){

    // The content sets the Box size, and the Canvas uses matchParentSize so the shape stretches to
    // fit the content and never makes the Box larger.
    Box(modifier = modifier) {
        Canvas(
            modifier = Modifier
                .matchParentSize()
                .align(Alignment.Center)
        ) {
            drawParallelogramCanvas(backgroundColor)
        }
        Box(modifier = Modifier.align(Alignment.Center)) {
            content()
        }
    }
}

// Fills a parallelogram with rounded corners; the slant is a third of the height.
private fun DrawScope.drawParallelogramCanvas(backGroundColor: Color) {
    val curve1 = 5.dp.toPx()
    val curve2 = 1.dp.toPx()
    val parallelogramPath = Path()
    val width = size.width
    val height = size.height
    // The slant is space. For example, at width 100 and height 30 with curve1 5 and curve2 1,
    // space is 10. The top edge then runs from x 16 to 95, and the bottom edge runs from x 84 back
    // to 5.
    val space = height / 3
    parallelogramPath.apply {
        moveTo(space + curve1 + curve2, 0f)
        lineTo(width -curve1, 0f)
        // Each quadratic curve uses the sharp corner as its control point, which rounds that
        // corner. Here the curve ends 2×curve1 down the right side.
        quadraticBezierTo(width,0f,width - curve1,curve1+curve1)
        lineTo(width-space-curve1+curve2, height -curve2)
        quadraticBezierTo(width-space-curve1,height,width-space-curve1-curve2,height)
        lineTo(curve1,height)
        quadraticBezierTo(0f,height,curve1,height-curve1-curve1)
        // The left side rises from (curve1, height) to just short of (space+curve1, 0), mirroring
        // the right side. This makes the top edge shifted right by space.
        lineTo(space+curve1-curve2,curve2)
        quadraticBezierTo(space+curve1,0f,space+curve1+curve2,0f)
        close()
    }
    // Saving the canvas before clipPath lets the finally block remove the clip even if drawing
    // throws, so later drawing in this scope is not clipped.
    drawContext.canvas.save()
    // This local hides the DrawScope size. It keeps the size read before clipping, so that the
    // finally block can write it back.
    val size = drawContext.size
    try {
        drawContext.transform.clipPath(parallelogramPath, ClipOp.Intersect)
        // The rectangle covers the whole draw area, and only the part inside the clip path shows.
        drawRoundRect(
            color = backGroundColor,
            size = size
        )
    } finally {
        drawContext.canvas.restore()
        drawContext.size = size
    }
}

@Composable
private fun TrapeziumPreview(){

    Column(
        modifier = Modifier
            .background(MainTheme.colors.blackTransparent1)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ParallelogramShape(
            modifier = Modifier.wrapContentSize(),
            backgroundColor = MainTheme.colors.blackTransparent1,
            content = `ComposableSingletons$ParallelogramShapeKt`.`lambda-1`
        )
    }
}

@Composable
private fun TrapeziumShapePreview(){

    Box(modifier = Modifier
        .background(MainTheme.colors.blackTransparent1)
        .padding(16.dp)
        .clip(TrapeziumShape(5.dp, 1.dp))
        .background(MainTheme.colors.blackTransparent1)
    ) {
        Text(text = "text",
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 20.dp, vertical = 1.dp) ,
            style = MainTheme.typography.faSubtitle1Opposite
                .copy(color = MainTheme.colors.whiteFlexible),
            )
    }
}

// Adds the same rounded parallelogram outline for the given size to this path.
internal fun Path.Trapezium(size: Size, mCurve1: Float, mCurve2: Float) {
    val width = size.width
    val height = size.height
    // Like the Canvas version, the slant depends only on height. For a height of 30, space is 10
    // whatever the width.
    val space = height / 3

    moveTo(space + mCurve1 + mCurve2, 0f)
    lineTo(width -mCurve1, 0f)
    quadraticBezierTo(width,0f,width - mCurve1,mCurve1+mCurve1)
    lineTo(width-space-mCurve1+mCurve2, height -mCurve2)
    quadraticBezierTo(width-space-mCurve1,height,width-space-mCurve1-mCurve2,height)
    lineTo(mCurve1,height)
    quadraticBezierTo(0f,height,mCurve1,height-mCurve1-mCurve1)
    lineTo(space+mCurve1-mCurve2,mCurve2)
    quadraticBezierTo(space+mCurve1,0f,space+mCurve1+mCurve2,0f)
    close()
}
