/*
 * Draws a full-width row with a text label between two thin lines in the theme's border color. The
 * caller's modifier is applied before fillMaxWidth, so the row always spans the available width.
 */
package valsalio.amooz.feature_registration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.theme.MainTheme

@Composable
fun HorizontalDividerWithText(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Both lines use weight(1F). After the Text takes its measured width, the remaining width
        // is split equally between them, which keeps the label horizontally centered.
        Box(
            modifier = Modifier
                .height(1.dp)
                .background(MainTheme.colors.border)
                .weight(1F)
                .align(Alignment.CenterVertically)
        )
        // The 8dp horizontal padding keeps a gap between the label and each line. The label's
        // height sets the row's height.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = text,
            style = MainTheme.typography.faPlaceholder
        )

        // This line mirrors the first. CenterVertically overrides the row's Top alignment, so it
        // sits at the middle of the label's height.
        Box(
            modifier = Modifier
                .height(1.dp)
                .background(MainTheme.colors.border)
                .weight(1F)
                .align(Alignment.CenterVertically)
        )

    }
}
