/*
 * Draws a full-width header bar at least 56dp tall, with a bottom border line. A row holds an
 * optional left action slot, the title and an optional right action slot. An empty slot is
 * replaced by a 48dp spacer, so the title stays centred between slots of equal width. The title is
 * drawn in one of two places, chosen by centerTitle: inside the row between the slots, or laid
 * over the whole bar.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

/**
 * Every parameter has a default, so callers set only what they need. The left slot shows
 * secondIconContent when it is given, and secondIcon otherwise. iconDescription is used as the
 * content description for both images.
 */
@Composable
fun SimpleHeader(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MainTheme.colors.whiteFlexible,
    title: String = "",
    titleStyle: TextStyle = MainTheme.typography.enBody,
    faTitleStyle: TextStyle = MainTheme.typography.faBody,
    onTextClick: () -> Unit = { },
    centerTitle: Boolean = false,
    icon: Painter = painterResource(id = R.drawable.ic_close_black_24dp),
    iconTint: Color = MainTheme.colors.icon2,
    onActionClick: (() -> Unit)? = null,
    iconSize: Dp = 24.dp,
    iconDescription: String? = null,
    secondIconContent: (@Composable BoxScope.() -> Unit)? = null,
    secondIcon: Painter = painterResource(id = R.drawable.ic_close_black_24dp),
    secondIconTint: Color = MainTheme.colors.icon2,
    onSecondActionClick: (() -> Unit)? = null,
    borderHeight: Dp = 1.dp,
    borderColor: Color = MainTheme.colors.border,
) {
    // Children of this Box are drawn in order. The centred title and the border are drawn on top
    // of the row, and the border sits along the bottom edge.
    Box(
        modifier
            .heightIn(min = 56.dp)
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        // SpaceBetween together with the 16dp horizontal padding pushes the two slots to the
        // edges, and the title sits between them.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .align(Alignment.Center)
                .testTag("SIMPLE_HEADER_MAIN"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The left slot exists only when onSecondActionClick is non-null. Without that
            // callback, secondIconContent and secondIcon are not shown at all.
            if(onSecondActionClick != null){
                // When custom content is given, iif ties the 48dp size only to the image case. The
                // box then takes whatever size the custom content needs.
                Box (
                    Modifier
                        .iif(secondIconContent == null){
                            size(48.dp)
                        }
                        .clickableNoRipple { onSecondActionClick() }
                        .testTag("SIMPLE_HEADER_ACTION_SECOND"),
                    contentAlignment = Alignment.TopStart
                ) {
                    if(secondIconContent != null){
                        Box(
                            Modifier.align(Alignment.Center)
                        ) {
                            secondIconContent()
                        }
                    }else{
                        Image(
                            painter = secondIcon,
                            contentDescription = iconDescription,
                            modifier = Modifier
                                .size(iconSize)
                                .align(Alignment.Center),
                            colorFilter = ColorFilter.tint(secondIconTint)
                        )
                    }
                }
            }else{
                // This spacer matches the 48dp width of an image slot, which keeps the title in
                // the middle when there is no left action.
                Spacer(Modifier.size(48.dp))
            }
            // weight(1f) gives the title all the width left between the two 48dp slots. With
            // maxLines = 1 and Ellipsis, a long title is cut off within that width. The first
            // style is forced to Rtl, while the second style and the base style use ContentOrRtl.
            if(centerTitle.not()) {
                DualFontStyleText(
                    title,
                    Modifier
                        .weight(1f)
                        .clickableNoRipple { onTextClick() }
                        .testTag("SIMPLE_HEADER_TITLE"),
                    faTitleStyle.copy(textDirection = TextDirection.Rtl),
                    titleStyle.copy(textDirection = TextDirection.ContentOrRtl),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalTextStyle.current.copy(textDirection = TextDirection.ContentOrRtl)
                )
            }
            // The right action is clickable through clickableNoRippleWithDelay, unlike the left
            // slot's clickableNoRipple. Its test tag is on the image, not on the clickable box.
            if(onActionClick != null) {
                Box (
                    Modifier
                        .size(48.dp)
                        .clickableNoRippleWithDelay { onActionClick() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painter = icon,
                        contentDescription = iconDescription,
                        modifier = Modifier
                            .size(iconSize)
                            .align(Alignment.Center)
                            .testTag("SIMPLE_HEADER_ACTION"),
                        colorFilter = ColorFilter.tint(iconTint)
                    )
                }
            }
            else {
                // This spacer mirrors the left one, so the title width stays the same whether or
                // not a right action is present.
                Spacer(Modifier.size(48.dp))
            }
        }
        // The centred title is a child of the outer Box, not of the row. It is centred across the
        // full bar width and is not limited to the space between the slots.
        if(centerTitle){
            DualFontStyleText(
                title,
                Modifier
                    .align(Alignment.Center)
                    .clickableNoRipple { onTextClick() }
                    .testTag("SIMPLE_HEADER_TITLE"),
                faTitleStyle.copy(textDirection = TextDirection.ContentOrRtl),
                titleStyle.copy(textDirection = TextDirection.ContentOrRtl),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTextStyle.current.copy(textDirection = TextDirection.ContentOrRtl)
            )
        }
        // Drawn last, this strip is borderHeight tall and lies over the bottom of the header. A
        // height of 0dp leaves no visible line.
        Box(
            Modifier
                .height(borderHeight)
                .fillMaxWidth()
                .align(
                    Alignment.BottomCenter
                )
                .background(borderColor)
        )
    }
}

/**
 * Both callbacks are given, so both slots show the default close icon. Because centerTitle is left
 * false, the title sits in the row between them.
 */
@Composable
fun TipHeaderSample() {
    SimpleHeader(
        title = "صداها و حروف",
        onActionClick = { },
        onSecondActionClick = { }
    )
}
