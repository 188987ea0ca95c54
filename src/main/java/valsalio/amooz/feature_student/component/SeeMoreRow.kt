/*
 * Draws a full-width header row with a tappable "see all" link (chevron icon plus label) and a
 * title, pushed to opposite ends by SpaceBetween. Only the inner link row handles clicks, so
 * tapping the title does nothing. The parameterless overload exists for the preview and renders
 * the row with sample text and a no-op click.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.foundation.layout.Arrangement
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
 * Preview-only overload that passes a placeholder title and an empty click handler.
 */
@Preview
@Composable
fun SeeMoreRow() {
    SeeMoreRow("saw", {})
}

@Composable
fun SeeMoreRow(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clickable area covers the icon, the label and the 16dp vertical padding, with no
        // ripple feedback, so the touch target is taller than the text itself.
        Row(
            modifier = Modifier
                .clickableNoRipple(onClick = onClick)
                .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // An 8dp gap comes before the chevron and 4dp separates it from the label; both the
            // icon and the label use the system blue color.
            Spacer(Modifier.width(8.dp))
            Icon(
                painterResource(R.drawable.ic_chevron_left_black_24dp),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp)
                    .align(Alignment.CenterVertically),
                tint = MainTheme.colors.systemColorBlue,
            )
            Spacer(Modifier.width(4.dp))
            Text(
                stringResource(R.string.seeAll),
                style = MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.systemColorBlue
                )
            )
        }
        // Declared second, so SpaceBetween places the title at the end side of the row; its 16dp
        // horizontal padding keeps it off that edge.
        Text(
            title,
            Modifier.padding(horizontal = 16.dp),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1
            )
        )
    }
}
