package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.model.media.MediaPlaybackSpeed
import valsalio.amooz.common.model.media.getSpeed
import valsalio.amooz.common.theme.MainTheme
import kotlin.math.roundToInt

private val SpeedRange: ClosedFloatingPointRange<Float> =
    MediaPlaybackSpeed.entries.minOf { it.getSpeed() }..MediaPlaybackSpeed.entries.maxOf { it.getSpeed() }

/** Speed at [fraction] (0 to 1) of the track, in steps of 0.05. */
internal fun playbackSpeedAt(fraction: Float): Float {
    val raw = SpeedRange.start + (SpeedRange.endInclusive - SpeedRange.start) * fraction.coerceIn(0f, 1f)
    return (raw * 20).roundToInt() / 20f
}

/**
 * A slider over the playback speeds, slowest on the left. Dragging reports each speed to
 * [onValueChange]; when the drag ends, [onValueChangeFinished] gets the last one (null if the
 * thumb never moved). The thumb is drawn in [color] on a [trackHeight] track.
 */
@Composable
fun PlaybackSpeedSlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    onValueChangeFinished: (Float?) -> Unit,
    color: Color = MainTheme.colors.background,
    trackHeight: Dp = 2.dp,
    elevation: Dp = 2.dp,
) {
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val currentOnValueChangeFinished by rememberUpdatedState(onValueChangeFinished)
    val dragged = remember { mutableStateOf<Float?>(null) }
    val thumbSize = 24.dp
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Measured after layout, not through BoxWithConstraints, so that callers may ask for intrinsic sizes.
        var widthPx by remember { mutableStateOf(0f) }
        Box(modifier.height(thumbSize + 8.dp).onSizeChanged { widthPx = it.width.toFloat() }) {
            val trackWidth = with(LocalDensity.current) { widthPx.toDp() }
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(thumbSize + 8.dp)
                    .pointerInput(widthPx) {
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                currentOnValueChangeFinished(dragged.value)
                                dragged.value = null
                            },
                            onDragCancel = {
                                currentOnValueChangeFinished(dragged.value)
                                dragged.value = null
                            },
                        ) { change, _ ->
                            val speed = playbackSpeedAt(change.position.x / widthPx)
                            dragged.value = speed
                            currentOnValueChange(speed)
                        }
                    },
                contentAlignment = Alignment.CenterStart,
            ) {
                Box(Modifier.fillMaxWidth().height(trackHeight).background(MainTheme.colors.border))
                val fraction = (((dragged.value ?: value) - SpeedRange.start) /
                    (SpeedRange.endInclusive - SpeedRange.start)).coerceIn(0f, 1f)
                Box(
                    Modifier
                        .offset(x = (trackWidth - thumbSize) * fraction)
                        .size(thumbSize)
                        .shadow(elevation, CircleShape)
                        .background(color, CircleShape)
                )
            }
        }
    }
}

/** The popup's form: [onDrag] while dragging, [onDragEnd] with the speed the drag ended on. */
@Composable
fun PlaybackSpeedSlider(
    modifier: Modifier = Modifier,
    mediaPlaybackSpeed: Float,
    onDragEnd: (speed: Float) -> Unit,
    onDrag: (speed: Float) -> Unit,
    thumbColor: Color = MainTheme.colors.background,
    elevation: Dp = 2.dp,
) {
    PlaybackSpeedSlider(
        modifier = modifier,
        value = mediaPlaybackSpeed,
        onValueChange = onDrag,
        onValueChangeFinished = { onDragEnd(it ?: mediaPlaybackSpeed) },
        color = thumbColor,
        elevation = elevation,
    )
}
