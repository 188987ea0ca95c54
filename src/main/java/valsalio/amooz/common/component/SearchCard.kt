/*
 * Draws a tappable card that looks like a search bar, with placeholder text and a search icon on a
 * themed, rounded, elevated card. It takes no typed input and only reports taps through onClicked,
 * so the caller decides what searching means. All colors, shapes and the text style come from
 * MainTheme.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * placeholder defaults to the localized search string, read during composition, so callers usually
 * pass only onClicked.
 */
@Composable
fun SearchCard(
    placeholder: String = stringResource(id = R.string.search),
    onClicked: () -> Unit
) {
    val shape = MainTheme.shapes.round10
    val backgroundColor = MainTheme.colors.accent3
    // Modifiers wrap from left to right, so the tap area set by clickableNoRipple sits inside the
    // 16dp side padding and the margins do not respond to taps.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp)
            .padding(horizontal = 16.dp)
            .background(Color.Transparent, MainTheme.shapes.round10)
            .clickableNoRipple(onClick = onClicked),
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 2.dp,
    ) {
        // IntrinsicSize.Max makes the row as tall as its tallest child, so the text and the 24dp
        // icon center on the same line.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the text all the width left after the 8dp spacer and 24dp icon,
            // keeping the icon at the end. ContentOrRtl falls back to right-to-left when the text
            // gives no direction, and Start then aligns to that side.
            Text(
                text = placeholder,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                style = MainTheme.typography.faPlaceholder.copy(
                    textDirection = TextDirection.ContentOrRtl
                ),
                textAlign = TextAlign.Start
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription marks the icon as decorative, and the tint recolors it
            // with the theme's icon2 color.
            Image(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
            )
        }
    }
}
