/*
 * Two ways to draw a shadow behind content. One uses drawBehind, painting a blurred shadow with an
 * Android Paint shadow layer on the native canvas. The other uses graphicsLayer, relying on the
 * elevation shadow with a shape and optional clipping. Only the first takes an explicit colour and
 * offset.
 */
package valsalio.amooz.common.extension

import android.graphics.Paint
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadowX(shadowSize: Dp, cornerRadius: Dp, shadowColor: Color, x: Dp = 0.dp, y: Dp = 2.dp): Modifier {
    return drawBehind {
        drawShadow(shadowSize, cornerRadius, shadowColor, x, y)
    }
}

fun DrawScope.drawShadow(
    shadowSize: Dp,
    cornerRadius: Dp,
    shadowColor: Color,
    x: Dp = 0.dp,
    y: Dp = 2.dp
) {
    // Draws over the layout's own bounds, so the rounded rectangle spans the composable's size
    // from its top-left corner.
    val nativeCanvas = drawContext.canvas.nativeCanvas
    val width = size.width
    val height = size.height
    val radiusX = cornerRadius.toPx()
    val radiusY = cornerRadius.toPx()

    // A transparent stroke whose shadow layer draws the actual shadow.
    val paint = Paint()
    // Stroke width and blur radius both come from shadowSize; for example, 4.dp at density 2 gives
    // an 8 px stroke and an 8 px blur.
    paint.strokeWidth = shadowSize.toPx()
    paint.color = Color.Transparent.toArgb()
    paint.style = android.graphics.Paint.Style.STROKE

    // x and y shift the shadow relative to the rectangle; the default y of 2.dp places it below
    // the shape.
    paint.setShadowLayer(
        shadowSize.toPx(),
        x.toPx(),
        y.toPx(),
        shadowColor.toArgb()
    )

    nativeCanvas.drawRoundRect(
        0f,
        0f,
        width,
        height,
        radiusX,
        radiusY,
        paint
    )
}

/**
 * clip defaults to true whenever elevation is positive. With zero elevation and no clip, the
 * receiver is returned unchanged, so no layer is added.
 */
fun Modifier.shadowX(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp
): Modifier = if (elevation > 0.dp || clip) {
    inspectable(
        inspectorInfo = debugInspectorInfo {
            name = "shadow"
            properties["elevation"] = elevation
            properties["shape"] = shape
            properties["clip"] = clip
        }
    ) {
        graphicsLayer {
            // Converted to pixels inside the layer block, using that scope's density.
            this.shadowElevation = elevation.toPx()
            this.shape = shape
            this.clip = clip
        }
    }
} else {
    this
}
