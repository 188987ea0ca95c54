/*
 * Wraps a Material Button into a rounded, themed action button that shows either a label row or a
 * looping Lottie spinner, cross-fading between them when loading changes. The label row holds an
 * optional leading icon, centred text and an optional trailing composable. Clicks pass through a
 * time-based throttle and are also dropped while loading when throttleClicks is set. An optional
 * diagonal highlight, driven by an Animatable from a LaunchedEffect, is painted over the button.
 * The label row writes its measured height into shared state that sizes the spinner box, and a
 * preview at the end renders one sample.
 */
package valsalio.amooz.common.component

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.RtlRow

/**
 * All three content slots are optional. loadingContent replaces the built-in spinner, content
 * replaces the whole label row, and imageComposable is added after the text only when showImage is
 * true. A null borderColor means no border is drawn.
 */
@Composable
fun RoundedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    backgroundColor: Color = MainTheme.colors.primary,
    disabledBackgroundColor: Color = MainTheme.colors.disable,
    shape: Shape = MainTheme.shapes.round10,
    text: String = "",
    textStyle: TextStyle = MainTheme.typography.button,
    textColor: Color = MainTheme.colors.whiteFix,
    disableTextColor: Color = MainTheme.colors.grey3,
    icon: Painter? = null,
    iconSize: Dp? = null,
    iconColor: Color? = null,
    fillMaxWidth: Boolean = true,
    fixedHeight: Boolean = false,
    height: Dp = 48.dp,
    loadingContent: @Composable (() -> Unit)? = null,
    loading: Boolean = false,
    throttleClicks: Boolean = true,
    @RawRes loadingRes: Int = R.raw.gif_rounded_button_loading,
    content: @Composable (() -> Unit)? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 2.dp,
    throttleMillis: Long = 1000L,
    shiningAnimEnabled: Boolean = false,
    shiningAnimInfinite: Boolean = false,
    shiningAnimDuration: Long = 1000L,
    imageVector: Painter? = null,
    showImage: Boolean = false,
    imageComposable: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // imageVector is the icon under another name, drawn when showImage is set.
    val icon = icon ?: imageVector?.takeIf { showImage }
    // A light band sweeps across the button once (or forever) while shiningAnimEnabled is true.
    val shine = remember { Animatable(0f) }
    // The effect is keyed on the three shine parameters, so changing any of them cancels the
    // running sweep and starts this block again.
    LaunchedEffect(shiningAnimEnabled, shiningAnimInfinite, shiningAnimDuration) {
        if (!shiningAnimEnabled) return@LaunchedEffect
        // Each pass restarts at 0 and runs linearly to 1 over shiningAnimDuration milliseconds;
        // with shiningAnimInfinite true the loop ends only when the effect is cancelled.
        do {
            shine.snapTo(0f)
            shine.animateTo(1f, tween(shiningAnimDuration.toInt(), easing = LinearEasing))
        } while (shiningAnimInfinite)
        // After a single pass the value is left at 0, which the drawing code does not paint.
        shine.snapTo(0f)
    }
    // Loaded from the raw resource loadingRes and remembered; only the built-in spinner uses it.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(loadingRes)
    )
    // Holds the time of the last accepted click. Starting at 0 lets the first click through unless
    // throttleMillis exceeds the current epoch time.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // Holds the pixel height of the last measured label row, so the loading box can match it and
    // the button keeps its size when the spinner replaces the label. It starts from height in
    // pixels until that row is first measured.
    val initialLoadingHeight = with(LocalDensity.current) { height.roundToPx() }
    var maxLoadingHeight by remember { mutableIntStateOf(initialLoadingHeight) }
    // A click is dropped when loading and throttleClicks are both true, or when no more than
    // throttleMillis has passed since the last accepted click. Dropped clicks do not move
    // lastClickTime. With throttleMillis 1000 and an accepted click at 5000, clicks at 5800 and
    // 6000 are ignored and one at 6001 goes through.
    Button(
        onClick = {
            val currentTime = System.currentTimeMillis()
            val isNotLoading = !(loading && throttleClicks)
            val passedThrottleTime = currentTime - lastClickTime > throttleMillis

            if (isNotLoading && passedThrottleTime) {
                // The timestamp is stored only after onClick returns, so a throwing handler
                // leaves the throttle window unchanged.
                onClick()
                lastClickTime = currentTime
            }
        },
        modifier = modifier
            .iif(fillMaxWidth) { fillMaxWidth() }
            .clip(shape)
            .iif(fixedHeight, { height(height) }) { heightIn(min = height) }
            .iif(borderColor != null) { border(borderWidth, borderColor!!, shape) }
            .sentryTag("component_rounded_button")
            .drawWithContent {
                // The content is drawn first so the band lands on top of the button's surface and
                // label, and the earlier clip keeps the band inside the shape.
                drawContent()
                // The band is painted only for values strictly between 0 and 1, so an idle or
                // finished animation draws nothing.
                if (shine.value > 0f && shine.value < 1f) {
                    // x is the band's centre and moves from -0.25 to 1.25 of the width, so the
                    // half-width band starts and ends fully outside the button. At 0.5 on a
                    // 200px-wide button, x is 100 and the gradient runs from (50, 0) to (150,
                    // height).
                    val x = size.width * (shine.value * 1.5f - 0.25f)
                    // The rectangle covers the whole button; only the gradient, transparent on
                    // both sides of a 40% white peak, makes it look like a diagonal band.
                    drawRect(
                        Brush.linearGradient(
                            listOf(Color.Transparent, Color.White.copy(alpha = 0.4f), Color.Transparent),
                            start = Offset(x - size.width * 0.25f, 0f),
                            end = Offset(x + size.width * 0.25f, size.height),
                        )
                    )
                }
            },
        elevation = ButtonDefaults.elevation(
            defaultElevation = 1.dp,
            pressedElevation = 1.dp,
            disabledElevation = 1.dp,
            focusedElevation = 1.dp,
            hoveredElevation = 1.dp,
        ),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor,
        ),
    ) {
        // Cross-fades between the loading and label views whenever loading changes; both are
        // composed while the fade runs.
        AnimatedContent(
            targetState = loading,
            contentAlignment = Alignment.Center,
            label = "",
            transitionSpec = {
                fadeIn(tween()) togetherWith fadeOut(tween())
            }
        ) { targetState ->
            when (targetState) {
                true -> {
                    if(loadingContent != null) {
                        loadingContent()
                    }
                    else {
                        // The saved height in pixels is turned back into dp here; for example,
                        // 132px at density 2.75 gives 48dp.
                        Box(
                            modifier = Modifier.height(
                                LocalDensity.current.run { maxLoadingHeight.toDp() }
                            ),
                            contentAlignment = Alignment.Center
                        ) {
                            // Int.MAX_VALUE iterations keep the spinner repeating for as long as
                            // loading stays true.
                            LottieAnimation(
                                composition,
                                iterations = Int.MAX_VALUE,
                            )
                        }
                    }
                }
                false -> {
                    if(content != null) {
                        content()
                    }
                    else {
                        // IntrinsicSize.Max makes the row as tall as its tallest child, and that
                        // height is what gets recorded. The !loading check skips size reports that
                        // arrive while loading is true, such as those from the outgoing label
                        // during the fade.
                        RtlRow(
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .height(IntrinsicSize.Max)
                                .onSizeChanged {
                                    // save max height
                                    if (!loading) maxLoadingHeight = it.height
                                },
                        ) {
                            if(icon != null) {
                                // A null iconSize leaves the painter at its own intrinsic size.
                                val iconModifier = if(iconSize != null) Modifier.size(iconSize) else Modifier
                                // With iconColor set, the painter is drawn tinted as an Icon;
                                // without it, Image keeps the painter's own colours.
                                if(iconColor != null) {
                                    Icon(
                                        painter = icon,
                                        contentDescription = null,
                                        modifier = iconModifier,
                                        tint = iconColor
                                    )
                                }
                                else {
                                    Image(
                                        painter = icon,
                                        contentDescription = null,
                                        modifier = iconModifier
                                    )
                                }
                                // The 8dp gap is added only when an icon is present.
                                Spacer(Modifier.width(8.dp))
                            }
                            // The text colour is chosen from enabled here because only background
                            // colours are passed to ButtonDefaults.buttonColors.
                            Text(
                                text = text,
                                style = textStyle.copy(
                                    color = when (enabled) {
                                        true -> textColor
                                        false -> disableTextColor
                                    },
                                    textAlign = TextAlign.Center,
                                )
                            )
                            // The trailing slot needs both showImage and imageComposable;
                            // showImage also lets imageVector serve as the leading icon.
                            if (showImage && imageComposable != null) {
                                imageComposable()
                            }
                        }
                    }
                }
            }
        }

    }
}

/**
 * Renders on a 1080x1920 px screen at 440 dpi.
 */
@Preview(
    device = "spec:width=1080px,height=1920px,dpi=440"
)
@Composable
private fun PreviewRoundedButton() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // A sample with a 24dp leading icon, a short label and a click handler that does nothing.
        RoundedButton(
            icon = painterResource(R.drawable.icon_ai),
            iconSize = 24.dp,
            text = "Continue",
            onClick = {})
    }

}
