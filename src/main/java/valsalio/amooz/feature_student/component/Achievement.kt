/*
 * Draws a card of achievement rows, each with a title, either a reward button or a description
 * with a progress bar, and a thumbnail with a level label. Achievement lays the items out in one
 * shadowed, rounded column and adds a clickable "see all" row after the last one. AchievementItem
 * renders a single model. When the model changes, its level, achieved count and progress animate
 * toward the new values. Its title, reward state, description and thumbnail stay on the previously
 * shown model until the progress animation ends.
 */
package valsalio.amooz.feature_student.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.RoundedLinearProgressIndicator
import valsalio.amooz.common.extension.dpToSp
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common.util.compose.Rtl
import valsalio.amooz.feature_student.model.AchievementItemModel

/**
 * A null or empty list leaves the styled card with no children and no see-all row, because the
 * footer is emitted only inside the loop. With showDivider set to false there is no footer at all.
 */
@Composable
fun Achievement(
    list: List<AchievementItemModel>?,
    onOpenAchievements: () -> Unit,
    onGetReward: (Int) -> Unit,
    showDivider: Boolean = true
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shadow(1.dp, MainTheme.shapes.round10)
            .clip(MainTheme.shapes.round10)
            .background(MainTheme.colors.whiteFlexible),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        list?.forEachIndexed { index, itemModel ->
            AchievementItem(itemModel, onGetReward)
            // "See all" row is shown only after the last item
            if (showDivider && index == list.lastIndex) {
                Spacer(modifier = Modifier.height(8.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MainTheme.colors.border
                )
                // Only this row is clickable, over its full 56dp height. With SpaceBetween, the
                // chevron sits at the start and the label at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clickable(onClick = onOpenAchievements)
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_chevron_left_black_24dp),
                        contentDescription = "actionResContentDescription",
                        tint = MainTheme.colors.icon2
                    )
                    Text(
                        text = stringResource(id = R.string.seeAll),
                        textAlign = TextAlign.Right,
                        style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1)
                    )
                }
            }
        }
    }
}

/**
 * showModel is remembered without a key, so when a new model reaches this call site it replaces
 * the displayed one only through the finished listener or the LaunchedEffect below.
 */
@Composable
fun AchievementItem(
    model: AchievementItemModel,
    onGetReward: (Int) -> Unit,
) {
    // Displayed model is swapped in only once the progress animation has finished
    var showModel by remember { mutableStateOf(model) }
    // This is float division: 3 achieved of 4 tiers gives 0.75, and 4 of 4 gives 1.0. A tierCount
    // of zero yields Infinity or NaN instead of throwing.
    val progress = model.achieved.toFloat() / model.tierCount
    // showModel is assigned in this listener, so the title, reward, description and thumbnail keep
    // showing the previous model until an animation to a new progress value ends.
    val progressAnim by animateFloatAsState(
        targetValue = progress,
        label = "",
        animationSpec = tween(1000),
        finishedListener = {
            showModel = model
        }
    )
    // The level runs on its own 1000ms animation toward the new model's value. The level label
    // therefore changes while the thumbnail and title still belong to the old model.
    val levelAnim by animateIntAsState(
        targetValue = model.level,
        label = "",
        animationSpec = tween(1000)
    )
    // A new model with the progress already shown starts no animation, so it is shown at once.
    LaunchedEffect(model) {
        if (progressAnim == progress) showModel = model
    }
    // The count finishes after 900ms, 100ms before the bar. It tracks the new model's achieved
    // value, while the label below takes tierCount from showModel, so during a swap the two
    // numbers can come from different models.
    val achievedAnim by animateIntAsState(targetValue = model.achieved, label = "", animationSpec = tween(900))
    // This uses the animated value, so an item reaching full progress keeps its bar until the fill
    // hits 1f. Going from 3/4 to 4/4, the bar animates from 0.75 to 1 and is then hidden.
    val isComplete = progressAnim >= 1f
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column whatever width is left after the 16dp spacer and the
            // thumbnail box.
            Column(
                modifier = Modifier.weight(weight = 1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = showModel.title,
                    style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1)
                )
                // The reward button replaces both the description and the progress row, so an item
                // with reward ids never shows its progress.
                if (!showModel.rewardIds.isNullOrEmpty()) {
                    RoundedButton(
                        modifier = Modifier.padding(top = 8.dp),
                        text = stringResource(id = R.string.getReward),
                        backgroundColor = MainTheme.colors.whiteFix,
                        icon = painterResource(id = R.drawable.ic_gem),
                        onClick = {
                            showModel.rewardIds?.firstOrNull()?.let {
                                // Only the first reward id is passed on each click, and the other
                                // ids are not reported by this button.
                                onGetReward(it)
                            }
                        }
                    )
                } else {
                    Text(
                        text = showModel.description,
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.grey1,
                            textDirection = TextDirection.Content,
                        )
                    )
                    // A completed item without rewards shows only its title and description.
                    if (isComplete.not()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.End,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(id = R.string.dividerPercent, achievedAnim, showModel.tierCount),
                                style = MainTheme.typography.faTag.copy(textDirection = TextDirection.Content),
                                textAlign = TextAlign.Right
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Rtl(false) {
                                RoundedLinearProgressIndicator(
                                    modifier = Modifier
                                        .clip(MainTheme.shapes.round4)
                                        .height(8.dp),
                                    progress = progressAnim,
                                    color = MainTheme.colors.secondaryVariant,
                                    backgroundColor = MainTheme.colors.border
                                )
                            }
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // With IntrinsicSize.Min, the Box takes the largest minimum width among its children.
            // That is the 64dp image unless the level label's longest word is wider. The
            // fillMaxWidth label then spans exactly that width.
            Box(
                modifier = Modifier
                    .width(IntrinsicSize.Min)
                    .clip(MainTheme.shapes.round10),
                contentAlignment = Alignment.TopStart
            ) {
                ImageLoader(
                    modifier = Modifier
                        .size(width = 64.dp, height = 85.dp)
                        .padding(horizontal = 0.dp),
                    model = showModel.thumbnail,
                    placeholderRes = R.drawable.achievement_placeholder,
                    contentScale = ContentScale.FillBounds
                )
                // The label is drawn over the thumbnail's bottom edge on a translucent strip. It
                // shows levelAnim rather than showModel's level, so the number counts
                // independently of when the thumbnail swaps.
                Text(
                    text = stringResource(id = R.string.level, levelAnim),
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .background(MainTheme.colors.blackTransparent1),
                    style = MainTheme.typography.faTagOpposite.copy(
                        textAlign = TextAlign.Center,
                        lineHeight = 20.dp.dpToSp(),
                        fontSize = 12.dp.dpToSp(),
                        color = MainTheme.colors.whiteFix
                    )
                )
            }
        }
    }
}
