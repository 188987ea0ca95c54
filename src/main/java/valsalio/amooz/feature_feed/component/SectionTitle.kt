/*
 * Draws the heading for one feed group in a Column. The section value is matched against the group
 * markers to pick a localized title, and a 24dp gap goes before a later group only when an earlier
 * group exists.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

// TODAY, RECENT_WEEK and OLDER are the values of `section` that start each group; -1 means the group is absent.
@Composable
internal fun SectionTitle(
    modifier: Modifier = Modifier,
    section: Int,
    TODAY: Int,
    RECENT_WEEK: Int,
    OLDER: Int
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Branches are checked in order, so if two markers are equal the earlier one wins; a
        // section matching no marker gets an empty title.
        val text = when (section) {
            TODAY -> stringResource(R.string.today)
            RECENT_WEEK -> {
                // Emitted while the title is being chosen, so the gap sits above the heading in
                // the Column.
                if (TODAY > -1) Spacer(Modifier.height(24.dp))
                stringResource(R.string.a_recent_week)
            }

            OLDER -> {
                // With no earlier group this branch returns an empty title, so neither the heading
                // nor its trailing 16dp spacer is drawn.
                if (TODAY > -1 || RECENT_WEEK > -1) {
                    Spacer(Modifier.height(24.dp))
                    stringResource(R.string.older)
                } else ""
            }

            else -> ""
        }

        if (text.isNotBlank()) {
            Text(
                text = text,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = MainTheme.typography.faSubtitle1,
                textAlign = TextAlign.End,
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
