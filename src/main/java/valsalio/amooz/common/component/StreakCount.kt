/*
 * Draws a streak counter: a 24dp fire icon followed by the count as text. isActive picks both the
 * lit or disabled icon and the accent or grey text colour, and showBadge adds a small dot on the
 * icon. The composable holds no state of its own, so callers pass every value on each call.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Composable
fun StreakCount(
    modifier: Modifier = Modifier,
    count: Int,
    isActive: Boolean,
    showBadge: Boolean,
) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A Box stacks its children, so the badge drawn after the image sits over the image's
        // top-right corner.
        Box {
            // The icon is decorative: its contentDescription is null, so screen readers announce
            // only the count.
            Image(
                painter = painterResource(
                    if (isActive) R.drawable.ic_fire else R.drawable.ic_fire_disabled
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp),
                contentScale = ContentScale.Crop,
            )
            if (showBadge) {
                Box(
                    Modifier
                        .size(6.dp)
                        .background(MainTheme.colors.accent2Dark, CircleShape)
                        .align(Alignment.TopEnd)
                )
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The count stays on one line; a long value such as 123456 is cut off with an ellipsis if
        // the row is too narrow.
        Text(
            text = count.toString(),
            style = MainTheme.typography.faSubtitle1.copy(
                color = if (isActive) MainTheme.colors.accent1Main else MainTheme.colors.grey3
            ),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
    }
}
