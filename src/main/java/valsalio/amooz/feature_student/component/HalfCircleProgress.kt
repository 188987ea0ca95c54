/*
 * Draws a semicircular progress gauge on a Canvas: a half-transparent half-ring as the track, an
 * opaque arc for the filled fraction, and a round handle at the arc's end with a dark radial halo
 * behind it. The preview shows it at zero progress in a 200 by 100 dp box. When showShadow is
 * true, the arcs shrink inward so the halo has room inside the canvas.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Preview
@Composable
fun HalfCircularProgressPreview() {
    HalfCircularProgress(progress = 0.0f, modifier = Modifier.size(200.dp, 100.dp))
}

@Composable
fun HalfCircularProgress(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = Color.White,
    strokeWidth: Dp = 8.dp,
    shadowSize: Dp = 12.dp,
    showShadow: Boolean = false,
    cap: StrokeCap = StrokeCap.Round
) {
    // Progress maps linearly onto 0 to 180 degrees, so 0.5 gives 90; a value above 1 sweeps past
    // the half circle.
    val sweepAngle = 180f * progress
    // An aspect ratio of 2 makes the height half the width, so the upper half of a circle as wide
    // as the canvas fills it exactly.
    Canvas(
        modifier = modifier
            .aspectRatio(2f)
    ) {
        val canvasWidth = size.width
        val canvasHeight = size.height

        // Compose measures angles clockwise from 3 o'clock, so 180 starts at the left and a
        // positive sweep runs over the top.
        val startAngle = 180f // نشانگر شروع قوس از سمت چپ است
        val currentSweepAngle = sweepAngle

        val paddingForCap = with(density) { 4.dp.toPx() }
        // With the default 12dp shadow this inset is 12 times 2 plus 4, or 28dp.
        val shadowTotalDiameter = shadowSize.toPx() * 2 + paddingForCap
        val shadowDx: Float
        val shadowDy: Float
        val correctedDiameter: Float

        if (!showShadow) {
            shadowDx = 0f
            shadowDy = 0f
            correctedDiameter = 0f
        } else {
            correctedDiameter = shadowTotalDiameter
            shadowDx = correctedDiameter / 2
            shadowDy = correctedDiameter / 2
        }
        // Both arcs share one bounding square, inset by correctedDiameter at the sides and by half
        // of it at the top, so their centre sits at (width/2, width/2 - correctedDiameter/2).
        drawArc(
            color = color.copy(alpha = 0.5f), // رنگ کمرنگ
            startAngle = startAngle,
            sweepAngle = 180f, // رسم کامل نیم‌دایره کمرنگ
            useCenter = false,
            topLeft = Offset(correctedDiameter, shadowDy),
            size = Size(
                width = canvasWidth - correctedDiameter * 2,
                height = canvasWidth - correctedDiameter * 2
            ),
            style = Stroke(width = strokeWidth.toPx(), cap = cap)
        )

        // رسم نوار پیشرفت
        drawArc(
            color = color,
            startAngle = startAngle,
            sweepAngle = currentSweepAngle,
            useCenter = false,
            topLeft = Offset(correctedDiameter, shadowDx),
            size = Size(
                width = canvasWidth - correctedDiameter * 2,
                height = canvasWidth - correctedDiameter * 2
            ),
            style = Stroke(width = strokeWidth.toPx(), cap = cap)
        )
        val centerX = canvasWidth / 2
        // The handle's y is reduced by shadowDx below, which moves this centre onto the arcs' real
        // centre.
        val centerY = canvasWidth / 2
        // For example, progress 0.5 gives 270 degrees, which puts the handle at the top of the
        // arc.
        val angleRad = (startAngle + currentSweepAngle) * 3.1415f / 180
        val orbitRadius = canvasWidth / 2 - correctedDiameter
        val handleX = (centerX + orbitRadius * kotlin.math.cos(angleRad))
        val handleY = (centerY + orbitRadius * kotlin.math.sin(angleRad)) - shadowDx
        val position = Offset(handleX, handleY)

        // The halo's radius is shadowSize/2 plus 4dp, 10dp by default; it is drawn even when
        // showShadow is false.
        drawCircle(
            brush = Brush.radialGradient(
                colors = listOf(
                    Color.Black, // Black at the center
                    Color(0x1B000000), // Faint black
                    Color.Transparent    // Fades to transparent at the edges
                ),
                center = position,
                radius = shadowSize.toPx() / 2 + with(density) { 4.dp.toPx() },
                tileMode = TileMode.Clamp
            ),
            radius = shadowSize.toPx() / 2 + with(density) { 4.dp.toPx() },
            center = position,
        )
        // Drawn after the halo so the knob sits on top of it.
        drawCircle(
            color = color,
            radius = shadowSize.toPx() / 2,
            center = position,
        )
    }
}
