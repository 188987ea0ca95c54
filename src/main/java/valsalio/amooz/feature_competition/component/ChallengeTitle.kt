/*
 * Draws a challenge header row, with an optional blue deadline label and schedule icon at the
 * start edge and the title pushed to the far end. The preview uses the fa locale, where the start
 * edge is the right side.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

@Preview(showSystemUi = true, locale = "fa")
@Composable
fun ChallengeTitlePreview() {
    ChallengeTitle(
        endDateText = "13 day left",
        title = "daily challenge"
    )
}

@Composable
fun ChallengeTitle(
    modifier: Modifier = Modifier,
    endDateText: String? = null,
    title: String
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // When endDateText is null, the label, gap and icon are skipped, but the spacer still
        // keeps the title at the end edge.
        if (endDateText != null) {
            // ContentOrRtl takes the direction from the text's own characters and falls back to
            // right-to-left when they give none.
            Text(
                endDateText,
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.systemColorBlue,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.width(2.dp))
            Icon(
                painter = painterResource(R.drawable.ic_schedule),
                contentDescription = "",
                tint = MainTheme.colors.systemColorBlue
            )
        }

        // weight(1f) comes from RowScope and takes all the width the fixed-size children leave,
        // which pushes the title to the far end.
        Spacer(
            modifier = Modifier
                .weight(1f)
        )
        Text(
            title,
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1
            )
        )
    }
}
