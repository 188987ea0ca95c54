/*
 * Draws a tappable row with a single-line right-to-left label followed by a 16dp circular
 * indicator, and reports taps through a callback instead of holding its own state. The caller owns
 * isChecked and must pass the new value back for the indicator to change. When unchecked it draws
 * a grey ring; when checked it draws a blue ring, fills the inside with the background colour and
 * lays a tick image on top.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * The label defaults to the choose_all string resource, and onChoiceAll always receives the
 * inverse of the isChecked value passed in.
 */
@Composable
fun CircularCheckbox(
    modifier: Modifier = Modifier,
    isChecked: Boolean = false,
    text: String = stringResource(id = R.string.choose_all),
    onChoiceAll: (Boolean) -> Unit
) {
    // The click handler sits on the outer box, so taps on the padding also toggle, with no ripple
    // shown.
    Box(
        modifier
            .clickableNoRipple { onChoiceAll(!isChecked) }
            .padding(vertical = 12.dp, horizontal = 0.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Arrangement.End pushes the label and circle together to the end edge of the row.
        Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text,
                modifier = Modifier.wrapContentWidth(),
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = MainTheme.typography.faSubtitle2
                    .copy(textDirection = TextDirection.Rtl)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Box(modifier = Modifier.size(16.dp), contentAlignment = Alignment.CenterEnd) {
                val strokeWidth = with(LocalDensity.current) {
                    // Converting 4 px to dp and back gives about 4 px at any density, so the
                    // stroke is a fixed pixel width, not 4 dp.
                    4f.toDp().toPx()
                }
                // The colours are captured before the Canvas so the draw block only uses plain
                // colour values.
                val grey3 = MainTheme.colors.grey3
                val systemColorBlue = MainTheme.colors.systemColorBlue
                val background = MainTheme.colors.background
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(CircleShape)
                ) {
                    // The radius is half the width minus half the stroke, so the ring stays inside
                    // the circular clip; for a 32 px box that is 16 - 2 = 14, with the stroke
                    // spanning 12 to 16 px.
                    val canvasQuadrantSize = size / 2F
                    drawIntoCanvas { canvas ->
                        canvas.drawCircle(
                            Offset(size.width / 2F, size.height / 2F),
                            (canvasQuadrantSize.width - (strokeWidth / 2)),
                            Paint().apply {
                                style = PaintingStyle.Stroke
                                this.strokeWidth = strokeWidth
                                color = if (!isChecked) grey3 else systemColorBlue
                            }
                        )
                        if (isChecked) {
                            // The fill radius is one more half-stroke smaller, 12 px in the 32 px
                            // example, reaching the inner edge of the ring.
                            canvas.drawCircle(
                                Offset(size.width / 2F, size.height / 2F),
                                (canvasQuadrantSize.width - (strokeWidth / 2)) - (strokeWidth / 2),
                                Paint().apply {
                                    style = PaintingStyle.Fill
                                    color = background
                                }
                            )
                        }
                    }
                }
                // The tick fills the same 16dp box over the canvas; with a null model,
                // placeholderRes supplies the image.
                if (isChecked) {
                    ImageLoader(
                        Modifier.fillMaxSize().align(Alignment.Center),
                        null,
                        placeholderRes = R.drawable.ic_blue_tick,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}
