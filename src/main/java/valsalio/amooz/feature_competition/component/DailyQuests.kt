/*
 * Renders the daily quest card. DailyQuests stacks one DailyQuestsItem per model, with 1dp
 * dividers between them, or shows EmptyDailyQuest's centered message when the list is empty. Each
 * item takes the progress value at the same index in lastProgressList and animates toward it. It
 * shows a closed chest inside a progress ring until the animated value reaches 1, then an open
 * chest with no ring. The models and the progress fractions arrive as separate lists and are
 * matched only by position.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CircularProgress
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_competition.model.DailyQuestModel

@Composable
fun DailyQuests(
    modifier: Modifier = Modifier,
    list: List<DailyQuestModel>,
    lastProgressList: List<Float>
) {
    // Shadow comes before clip in the chain so the shadow is drawn around the rounded shape; the
    // clip then limits only the background and children.
    Column(
        modifier = modifier
            .shadow(1.dp, MainTheme.shapes.round10)
            .clip(MainTheme.shapes.round10)
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (list.isEmpty()) {
            EmptyDailyQuest()
        } else {
            list.forEachIndexed { idx, model ->

                DailyQuestsItem(model, lastProgressList.getOrElse(idx) { 0f })

                // Dividers go only between items: with 3 items, indices 0 and 1 get one, and index
                // 2 fails 2 < 2.
                if (idx < list.size-1) Spacer(
                    Modifier.fillMaxWidth().height(1.dp)
                        .background(MainTheme.colors.border)
                )
            }
        }
    }
}

@Composable
fun DailyQuestsItem(
    item: DailyQuestModel,
    lastProgress: Float,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {

        Box(
            modifier = Modifier.size(48.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // On first composition the state starts at lastProgress itself, so only later changes
            // to lastProgress animate, each over 1000 ms.
            val animatedProgress by animateFloatAsState(
                targetValue = lastProgress,
                animationSpec = tween(durationMillis = 1000),
                label = ""
            )

            // The chest opens when the animated value reaches 1, which is the end of the
            // animation, not when the target is set. Values above 1 also count as complete.
            Image(
                painter = painterResource(if (animatedProgress >= 1f) R.drawable.chest else R.drawable.close_chest),
                contentDescription = "",
                modifier = Modifier.size(28.dp).align(Alignment.Center)
            )

            // The ring is drawn only while the quest is incomplete. It fills the 48dp box around
            // the centered 28dp chest.
            if (animatedProgress < 1f)
                CircularProgress(
                    progress = animatedProgress,
                    modifier = Modifier.size(48.dp),
                    startColor = MainTheme.colors.accent1Main,
                    backgroundColor = MainTheme.colors.border,
                    strokeWidth = 6.dp
                )

        }

        // weight(1f) gives this column all the width left between the two fixed 48dp images.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = item.title,
                style = MainTheme.typography.faSubtitle2.copy(
                    textDirection = TextDirection.Content,
                    color = MainTheme.colors.grey1
                ),
            )

            Spacer(
                modifier = Modifier.height(4.dp)
            )

            // The point text does not depend on lastProgress. Missing counts fall back to 0
            // collected and 1 required, so two nulls read "0 / 1".
            Text(
                text = "${item.collectedPoints ?: 0} / ${item.requiredPoints ?: 1}",
                style = MainTheme.typography.faTag.copy(
                    color = MainTheme.colors.grey2
                ),
            )
        }

        ImageLoader(
            modifier = Modifier.size(48.dp),
            model = item.thumbnail
        )
    }
}

/**
 * Shows a single message in place of the quest list, with right-to-left direction and centered
 * alignment set explicitly.
 */
@Composable
private fun EmptyDailyQuest() {
    Box(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.challenge_daily_not_ready),
            style = MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textDirection = TextDirection.Rtl,
                textAlign = TextAlign.Center,
            )
        )
    }
}
