package valsalio.amooz.common.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.min
import valsalio.amooz.common.theme.MainTheme

/**
 * The app's spinning loading indicator, centered in the space [modifier] gives it. A fixed-size
 * box is filled; anywhere else (a list row, say) it is [DefaultDiameter] wide. [strokeWidth] is
 * in dp.
 */
@Composable
fun CircularProgressIndicator(
    modifier: Modifier = Modifier,
    strokeWidth: Float = 2f,
    color: Color = MainTheme.colors.primary,
) {
    BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
        val fixedSize = constraints.hasFixedWidth && constraints.hasFixedHeight
        val diameter = if (fixedSize) min(maxWidth, maxHeight) else DefaultDiameter
        androidx.compose.material.CircularProgressIndicator(
            modifier = Modifier.size(diameter),
            color = color,
            strokeWidth = strokeWidth.dp,
        )
    }
}

private val DefaultDiameter = 32.dp

/**
 * A ring filled clockwise from the top to [progress] (0 to 1) in [startColor] over a full ring of
 * [backgroundColor].
 */
@Composable
fun CircularProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    startColor: Color = MainTheme.colors.primary,
    backgroundColor: Color = Color.Transparent,
    strokeWidth: Dp = 3.dp,
) {
    Canvas(modifier = modifier) {
        val stroke = Stroke(width = strokeWidth.toPx(), cap = StrokeCap.Round)
        val inset = strokeWidth.toPx() / 2
        val arcSize = Size(size.width - strokeWidth.toPx(), size.height - strokeWidth.toPx())
        drawArc(backgroundColor, 0f, 360f, false, Offset(inset, inset), arcSize, style = stroke)
        drawArc(startColor, 270f, 360f * progress.coerceIn(0f, 1f), false, Offset(inset, inset), arcSize, style = stroke)
    }
}
