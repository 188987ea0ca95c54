/*
 * Draws a full-width row with a tappable "see all" link (chevron icon and localized label in the
 * theme's blue) at the start and a title at the end, pushed apart by SpaceBetween. A no-argument
 * overload feeds the main one sample values and an empty click handler for previews. Only the
 * inner link row takes taps, so tapping the title does nothing.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * With no parameters, this overload is the one the preview tooling can render.
 */
@Preview
@Composable
fun SeeMoreRow() {
    SeeMoreRow(
        modifier = Modifier,
        title = "saw",
        values = PaddingValues(vertical = 16.dp),
    ) {
    }
}

@Composable
fun SeeMoreRow(
    modifier: Modifier = Modifier,
    title: String,
    values: PaddingValues = PaddingValues(vertical = 16.dp),
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Padding comes after clickableNoRipple, so the padded area lies inside the tap target and
        // the default 16.dp vertical padding enlarges it.
        Row(
            modifier = Modifier
                .clickableNoRipple { onClick() }
                .padding(paddingValues = values),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // The icon has a null content description, so only the label is announced. Its align
            // overrides the row's Top alignment to center the 18.dp icon against the text.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_left_black_24dp),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp, 18.dp)
                    .align(Alignment.CenterVertically),
                tint = MainTheme.colors.systemColorBlue
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.seeAll),
                style = MainTheme.typography.faBody
                    .copy(color = MainTheme.colors.systemColorBlue),
            )
        }
        // The 16.dp start padding keeps a gap between a long title and the link.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = title,
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faSubtitle1
                .copy(color = MainTheme.colors.grey1)
        )
    }
}
