/*
 * Draws a screen header made of a thin progress track, a content area and a divider underneath.
 * The progress value is read as a percentage of the screen width and animated, and the filled bar
 * grows from the track's end edge. The content area is either the caller's column content or a row
 * with a leading slot, centred single-line text and a trailing action icon. Missing icons are
 * replaced by equal-sized spacers so the text stays centred. A preview shows the header jumping to
 * half progress when its button is pressed.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.isTextRTL
import kotlin.math.min

@Composable
fun ProgressiveHeader(
    modifier: Modifier = Modifier,
    color: Color = MainTheme.colors.whiteFlexible,
    text: String = "",
    style: TextStyle = when {
        text.isTextRTL() -> MainTheme.typography.faBody
        else -> MainTheme.typography.enBody
    },
    enStyle: TextStyle = MainTheme.typography.enBody,
    faStyle: TextStyle = MainTheme.typography.faBody,
    onTextClick: () -> Unit = {},
    progress: Float = 0f,
    height: Dp = 4.dp,
    minHeight: Dp = 56.dp,
    gradientColors: List<Color> = listOf(
        MainTheme.colors.secondaryLight,
        MainTheme.colors.secondaryVariant
    ),
    borderColor: Color = MainTheme.colors.border,
    leadingIcon: Painter = painterResource(id = R.drawable.ic_lightbulb_outline_black_24dp),
    iconTint: Color = MainTheme.colors.icon2,
    onLeadingClick: (() -> Unit)? = null,
    leadingIconDescription: String? = null,
    actionContent: (@Composable RowScope.() -> Unit)? = null,
    actionIcon: Painter = painterResource(id = R.drawable.ic_close_black_24dp),
    actionIconTint: Color = MainTheme.colors.icon2,
    onActionClick: (() -> Unit)? = null,
    iconSize: Dp = 24.dp,
    actionIconDescription: String? = null,
    columnContent: @Composable (ColumnScope.() -> Unit)? = null,
    ) {
    // screenWidthDp is the configuration width in dp, turned into a Float so the percentage
    // arithmetic below stays fractional.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    // Progress is a percentage of the screen width, capped at the full width
    val finalWidth = min(progress * screenWidth / 100, screenWidth)
    // Animates from the previous target to the new one, so a progress change slides the bar
    // instead of snapping it. For example, on a 400dp screen, progress 50 gives 200dp, and
    // progress 150 gives 600dp, which is capped at 400dp.
    val width by animateDpAsState(finalWidth.dp)
    // Compares the target width rather than the animated one, so the corners turn square as soon
    // as full progress is requested, before the animation finishes.
    val isFull = finalWidth >= screenWidth
    // The caller's modifier is applied only to the Row in the default branch, not to this Column.
    Column(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .heightIn(min = minHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The track spans the full width in borderColor at the bar height, which is 4dp by
        // default, and the filled bar is drawn over it.
        Box(modifier = Modifier
            .height((height))
            .fillMaxWidth()
            .align(Alignment.End)
            .background(
                borderColor,
            )) {
            // Aligned to CenterEnd, so the bar grows from the end edge toward the start. Only the
            // start corners are rounded, by half the height, giving a rounded leading tip. The end
            // corners stay square because they sit on the track edge.
            Box(
                modifier = Modifier
                    .height((height))
                    .width(width)
                    .align(Alignment.CenterEnd)
                    .clip(
                        RoundedCornerShape(
                            topStart = if (isFull) 0.dp else height / 2,
                            bottomStart = if (isFull) 0.dp else height / 2,
                            bottomEnd = 0.dp,
                            topEnd = 0.dp
                        )
                    )
                    .background(
                        brush = Brush.horizontalGradient(
                            gradientColors
                        )
                    )
            )
        }
        // When columnContent is given, it replaces the whole row, so the text, icon, click and
        // tint parameters are ignored.
        if (columnContent != null) {
            columnContent()
        } else {
            // weight(1f) gives the row whatever height the Column has left after the bar.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(color = color)
                    .padding(
                        horizontal = 16.dp,
                        vertical = 4.dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {

                // actionContent replaces only the leading slot. Calling it returns Unit, which is
                // non-null, so the fallback runs only when actionContent is null.
                actionContent?.let {
                    it()
                } ?: run {
                    // The leading icon appears only when a click handler exists. Otherwise a
                    // Spacer with the same footprint takes its place: iconSize plus iconSize/2
                    // padding on each side, which is 48dp at the default size.
                    onLeadingClick?.let {
                        Image(
                            painter = leadingIcon,
                            contentDescription = leadingIconDescription,
                            modifier = Modifier
                                .padding(iconSize / 2)
                                .width(iconSize)
                                .height(iconSize)
                                .clickableNoRippleWithDelay(onClick = it)
                                .testTag("PROGRESSIVE_HEADER_ACTIONS"),
                            colorFilter = ColorFilter.tint(iconTint)
                        )
                    } ?: run {
                        Spacer(
                            modifier = Modifier
                                .padding(iconSize / 2)
                                .width(iconSize)
                                .height(iconSize)
                        )
                    }
                }
                // Takes all remaining width and stays on one line, ellipsized when too long.
                // Clicks go to onTextClick, which does nothing by default.
                DualFontStyleText(
                    modifier = Modifier
                        .weight(1F)
                        .clickableNoRippleWithDelay(onClick = onTextClick)
                        .testTag("PROGRESSIVE_HEADER_TEXT"),
                    text = text,
                    enStyle = enStyle.copy(textDirection = TextDirection.ContentOrRtl),
                    faStyle = faStyle.copy(textDirection = TextDirection.ContentOrRtl),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current.copy(textDirection = TextDirection.ContentOrRtl)
                )


                // Mirrors the leading slot, so both sides reserve equal width and the text stays
                // centred. Both icons share the same test tag.
                onActionClick?.let {
                    Image(
                        painter = actionIcon,
                        contentDescription = actionIconDescription,
                        modifier = Modifier
                            .padding(iconSize / 2)
                            .width(iconSize)
                            .height(iconSize)
                            .clickableNoRippleWithDelay(onClick = it)
                            .testTag("PROGRESSIVE_HEADER_ACTIONS"),
                        colorFilter = ColorFilter.tint(actionIconTint)
                    )
                } ?: run {
                    Spacer(
                        modifier = Modifier
                            .padding(iconSize / 2)
                            .width(iconSize)
                            .height(iconSize)
                    )
                }
            }
        }
        // The Divider is drawn in both branches, below either the row or the custom column
        // content.
        Divider()
    }
}

@Composable
@Preview
fun ProgressiveHeaderSample() {
    // The progress is kept in remembered state, so pressing the button sets it to 50 and the bar
    // animates to half the screen width.
    var progress by remember { mutableStateOf(0F) }
    MainTheme {
        Scaffold(topBar = {
            ProgressiveHeader(
                progress = progress
            )
        }, content = {
            Button(onClick = { progress = 50F }) {

            }
        })
    }
}
