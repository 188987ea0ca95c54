package valsalio.amooz.common.extension

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Adds what [ifTrue] builds when [condition] holds. The block may call composables. Its result is
 * appended to the chain, so a block may build on its receiver or start from `Modifier`.
 */
fun Modifier.iif(condition: Boolean, ifTrue: @Composable Modifier.() -> Modifier): Modifier =
    composed { if (condition) this.then(Modifier.ifTrue()) else this }

/** Always adds what [block] builds; lets a modifier chain call composables. */
fun Modifier.iif(block: @Composable Modifier.() -> Modifier): Modifier =
    composed { this.then(Modifier.block()) }

/** As above, with [ifFalse] added when [condition] does not hold. */
fun Modifier.iif(
    condition: Boolean,
    ifTrue: @Composable Modifier.() -> Modifier,
    ifFalse: @Composable Modifier.() -> Modifier,
): Modifier = composed { this.then(if (condition) Modifier.ifTrue() else Modifier.ifFalse()) }

/** Click without ripple or other indication. */
fun Modifier.clickableNoRipple(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    composed { ClickableNoRippleModifier(enabled, onClick)(this) }

/** Click without ripple, always enabled. */
fun Modifier.clickableNoRipple(onClick: () -> Unit): Modifier = clickableNoRipple(true, onClick)

/** Click without indication that ignores further clicks for [clickInterval] ms after each one. */
fun Modifier.clickableNoRippleWithDelay(
    enabled: Boolean = true,
    clickInterval: Long = 1000L,
    onClick: () -> Unit,
): Modifier = composed { ClickableNoRippleWithDelayModifier(enabled, onClick, clickInterval)(this) }

/** Click and long click; clicks are ignored while one runs and for [clickInterval] ms after. */
fun Modifier.combinedClickableWithDelay(
    enabled: Boolean = true,
    clickInterval: Long = 1000L,
    onLongClick: () -> Unit = {},
    onClick: () -> Unit,
): Modifier = composed { CombinedClickableWithDelayModifier(enabled, onLongClick, onClick, clickInterval)(this) }

/** Click with the theme's ripple. */
fun Modifier.rippleEffect(enabled: Boolean = true, onClick: () -> Unit): Modifier = composed {
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = ripple(),
        enabled = enabled,
        onClick = onClick,
    )
}

/** Pads by the system bars, display cutout and IME insets. */
fun Modifier.windowSafesPadding(): Modifier = composed { WindowSafesPaddingModifier(this) }

/**
 * Linear gradient of [colors] drawn behind the content along [angle] degrees, measured clockwise
 * from the x axis (screen y grows downward): 0 runs left to right, 90 top to bottom.
 */
fun Modifier.gradientBackground(colors: List<Color>, angle: Float): Modifier = drawBehind {
    val radians = Math.toRadians(angle.toDouble())
    val dx = cos(radians).toFloat()
    val dy = sin(radians).toFloat()
    // Half the projection of the box on the direction, so the gradient spans it corner to corner.
    val half = (abs(dx) * size.width + abs(dy) * size.height) / 2f
    val start = Offset(center.x - dx * half, center.y - dy * half)
    val end = Offset(center.x + dx * half, center.y + dy * half)
    drawRect(brush = Brush.linearGradient(colors = colors, start = start, end = end), size = size)
}

/** A light band sweeping across the [shape] every [durationMillis] ms, for loading placeholders. */
fun Modifier.shimmerEffect(shape: Shape, durationMillis: Int): Modifier = composed {
    var size by remember { mutableStateOf(IntSize.Zero) }
    val transition = rememberInfiniteTransition(label = "shimmer")
    val startOffsetX by transition.animateFloat(
        initialValue = -2f * size.width,
        targetValue = 2f * size.width,
        animationSpec = infiniteRepeatable(tween(durationMillis, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset",
    )
    clip(shape)
        .background(
            brush = Brush.linearGradient(
                colors = listOf(Color(0xFFB8B5B5), Color(0xFF8F8B8B), Color(0xFFB8B5B5)),
                start = Offset(startOffsetX, 0f),
                end = Offset(startOffsetX + size.width, size.height.toFloat()),
            ),
            shape = shape,
        )
        .onSizeChanged { size = it }
}

/**
 * Watches vertical finger movement without consuming it: a move up (content scrolling down)
 * reports its distance in px to [onScrollDown], a move down to [onScrollUp].
 */
fun Modifier.detectPointerScrollChanges(
    onScrollDown: (Float) -> Unit,
    onScrollUp: (Float) -> Unit,
): Modifier = pointerInput(onScrollDown, onScrollUp) {
    awaitPointerEventScope {
        while (true) {
            val change = awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull() ?: continue
            if (!change.pressed || !change.previousPressed) continue
            val dy = change.position.y - change.previousPosition.y
            when {
                dy < 0f -> onScrollDown(-dy)
                dy > 0f -> onScrollUp(dy)
            }
        }
    }
}

/** A 1dp line whose lower edge lies on the bottom of the drawing area. */
fun DrawScope.underLine(color: Color) {
    val strokeWidth = 1.dp.toPx()
    val y = size.height - strokeWidth / 2
    drawLine(
        color = color,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = strokeWidth,
    )
}
