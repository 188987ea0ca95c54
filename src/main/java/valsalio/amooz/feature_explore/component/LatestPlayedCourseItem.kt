/*
 * A tappable row for a recently played course, with one or two right-to-left text lines on the
 * start side and a fixed 56dp image after them. A missing or empty title or tag hides its line.
 * Taps are passed to onClick.
 */
package valsalio.amooz.feature_explore.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.theme.MainTheme

/**
 * title, tag and imageUrl are nullable. An empty string is treated the same as null for the two
 * text lines.
 */
@Composable
fun LatestPlayedCourseItem(
    modifier: Modifier = Modifier,
    title: String?,
    tag: String?,
    imageUrl: String?,
    onClick: () -> Unit,
) {
    Row(
        modifier
            .clickableNoRipple {
                // The whole row is the click target, so a tap on the text or on the image reaches
                // the same onClick.
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1F) gives the text column all the width the 56dp image leaves. Long text then
        // ends in an ellipsis instead of pushing the image out of the row.
        Column(
            modifier = Modifier
                .weight(1F)
                .padding(end = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            if (!title.isNullOrEmpty()) {
                // In Rtl, TextAlign.Start resolves to the right edge. The title ends up
                // right-aligned, like the tag below it, which uses TextAlign.Right.
                Text(
                    text = title,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MainTheme.typography.faSubtitle2.copy(
                        textAlign = TextAlign.Start,
                        textDirection = TextDirection.Rtl
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
            }
            // The 4dp gap appears only when both lines are shown. With a title "A" and an empty
            // tag there is no spacer, so the single line stays centred against the image.
            if (!title.isNullOrEmpty() && !tag.isNullOrEmpty()) {
                Spacer(modifier = Modifier.height(4.dp))
            }
            if (!tag.isNullOrEmpty()) {
                Text(
                    text = tag,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MainTheme.typography.faTag.copy(
                        textAlign = TextAlign.Right,
                        textDirection = TextDirection.Rtl
                    ),
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        // clip is applied before size, so the round10 shape is clipped over the final 56dp square.
        ImageLoader(
            modifier = Modifier
                .clip(MainTheme.shapes.round10)
                .size(56.dp),
            model = imageUrl,
            placeholderRes = R.drawable.bg_more_reaction
        )
    }
}
