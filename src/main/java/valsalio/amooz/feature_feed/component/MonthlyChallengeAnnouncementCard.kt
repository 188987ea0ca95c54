/*
 * Renders a feed card for an article, showing its image, an optional elapsed-time line and a
 * summary, and reports selection changes through one callback. The caller owns the selected flag
 * and passes it back in. That flag drives the background colour and the tick badge, so the card
 * changes only after the caller updates it.
 */
package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_feed.model.ArticleDataModel

@Composable
fun MonthlyChallengeAnnouncementCard(
    modifier: Modifier = Modifier,
    article: ArticleDataModel,
    timeAgo: String? = null,
    timeStyle: TextStyle = MainTheme.typography.faTag,
    summaryStyle: TextStyle = MainTheme.typography.faSubtitle2,
    selected: Boolean = false,
    position: Int,
    onSelectedItem: (isSelectedMode: Boolean) -> Unit,
) {
    // A long press always asks for selection mode on. A tap flips the current flag only when
    // position is above zero, so the item at position 0 can be selected only by a long press. For
    // example, at position 2 with selected false, a tap calls onSelectedItem(true).
    Box(
        modifier
            .combinedClickable(
                onLongClick = { onSelectedItem(true) },
                onClick = {
                    if (position > 0) onSelectedItem(!selected)
                },
            )
            .testTag("MONTHLY_CHALLENGE_ANNOUNCEMENT")
            .background(if (selected) MainTheme.colors.selectedNotifications else MainTheme.colors.whiteFlexible)
    ) {
        Column(Modifier.padding(16.dp).fillMaxWidth()) {
            // The Box stacks the tick badge on top of the image, aligned to its top-end corner.
            Box(Modifier.fillMaxWidth().height(150.dp).padding(horizontal = 16.dp)) {
                ImageLoader(
                    Modifier.fillMaxWidth().height(150.dp).clip(MainTheme.shapes.round5),
                    model = article.image,
                    placeholderRes = R.drawable.notif_placeholder
                )
                if (selected) {
                    // No model is passed, and the tick drawable is given as placeholderRes. It is
                    // sized 16 dp and shifted 8 dp inward from the top-end corner.
                    ImageLoader(
                        modifier = Modifier.size(16.dp).offset(x = (-8).dp, y = 8.dp).align(Alignment.TopEnd),
                        model = null,
                        placeholderRes = R.drawable.ic_blue_tick,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
            Spacer(Modifier.height(16.dp))
            // When timeAgo is null, the text is empty rather than removed. Its direction comes
            // from the content and falls back to right-to-left.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = timeAgo?.let { "$it ${stringResource(R.string.ago)}" } ?: "",
                maxLines = 1,
                style = timeStyle.copy(textDirection = TextDirection.ContentOrRtl),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(8.dp))
            // The summary is forced right-to-left and capped at three lines. A null summary shows
            // as empty.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = article.summary ?: "",
                maxLines = 3,
                style = summaryStyle.copy(textDirection = TextDirection.Rtl),
                textAlign = TextAlign.Start,
            )
        }
    }
}
