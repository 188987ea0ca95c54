/*
 * Draws a rounded floating button whose text label and gap shrink away when not expanded, leaving
 * only the icon. One Row carries the clip, shadow, background and click handling. Inside it, the
 * label Box, a spacer and the icon are laid out in that order.
 */
package valsalio.amooz.common.component

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * The height parameter sizes only the icon slot, and the row's height follows from it. expanded
 * changes the label text and the spacer width, never the icon.
 */
@Composable
fun CollapsibleExtendedFab(
    modifier: Modifier = Modifier,
    height: Dp = 56.dp,
    containerColor: Color = MainTheme.colors.primary,
    expanded: Boolean,
    iconPainter: Painter,
    contentColor: Color = MainTheme.colors.whiteFix,
    text:String,
    onClick: ()->Unit
) {
    // The click modifier comes before the horizontal padding, so the padded edges also respond to
    // taps. IntrinsicSize.Max makes the row as tall as its tallest child, so the Box's
    // fillMaxHeight has a bounded height to fill.
    Row(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .shadow(
                3.dp,
                shape = MainTheme.shapes.round10,
                spotColor = Color(0x29000000),
            )
            .background(containerColor)
            .clickableNoRipple(onClick = onClick)
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .wrapContentWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            // When collapsed, the text becomes empty rather than being removed, so
            // animateContentSize can resize the same node between the label width and an empty
            // one.
            Text(
                text = if (expanded) text else "",
                modifier = Modifier.animateContentSize(),
                maxLines = 1,
                style = MainTheme.typography.faBodyOpposite.copy(textAlign = TextAlign.Center),
            )
        }
        // Switching between 8dp and 0dp avoids a leftover gap beside the icon when the label is
        // empty.
        Spacer(
            Modifier
                .width(if (expanded) 8.dp else 0.dp)
                .animateContentSize(),
        )

        // With the default 56dp height, 16dp of padding above and below leaves the icon drawn 24dp
        // tall.
        Icon(
            painter = iconPainter,
            contentDescription = null,
            modifier = Modifier
                .height(height)
                .padding(vertical = 16.dp),
            tint = contentColor,
        )
    }
}
