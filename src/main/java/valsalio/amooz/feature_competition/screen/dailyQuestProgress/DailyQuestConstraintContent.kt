/*
 * Lays out the completed daily quest screen inside a ConstraintLayout: a gem counter at the top
 * start, a Lottie animation that overlaps the quest list, then a title, a description and a
 * continue button stacked under the list. Each composition resets the scope, recreates its
 * references and places every child through constrainAs. After the composition is applied, a
 * SideEffect snapshots the resulting constraints, either into the shared start and end states or
 * onto the channel.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.channels.Channel
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.feature_competition.component.DailyQuests
import valsalio.amooz.feature_competition.model.DailyQuestModel

/**
 * Implements the composable content lambda as a class, so every state, callback and piece of data
 * it needs arrives through the constructor; the scope, the start and end states and the channel
 * are the same objects ConstraintSetUpdater receives.
 */
internal class DailyQuestConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val progressDelegate: LottieAnimationState,
    private val dailyQuests: ImmutableList<DailyQuestModel>,
    private val dailyQuestsProgress: ImmutableList<Float>,
    private val hasRewards: Boolean,
    private val requestContinue: () -> Unit,
    private val userCurrentGem: Int,
    private val compositionDelegate: LottieCompositionResult,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Assigning the state on every composition means anything that reads contentTracker is
        // tied to this content being recomposed.
        contentTracker.value = Unit
        // compositionSource only moves from Unknown to Content here; any other value it already
        // holds is left unchanged.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs lets each composition build its references from a cleared
        // scope instead of adding to those of the previous pass.
        scope.reset()
        // The six references are destructured by position, so their order here decides which child
        // each constrainAs call attaches to.
        val (gems, lottie, title, description, button, dailyQuestsRef) = scope.createRefs()
        with(scope) {
            Row(
                modifier = Modifier.constrainAs(gems) {
                    // Inside constrainAs, start and top resolve to the child's anchors on the
                    // ConstrainScope receiver, not to this class's start state.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top, 16.dp)
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    modifier = Modifier.size(24.dp),
                    painter = painterResource(R.drawable.ic_gem),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = userCurrentGem.toString().formatDecimalSeparator(),
                    style = MainTheme.typography.faPageHeader
                        .copy(
                            color = MainTheme.colors.systemColorBlue,
                        )
                )
            }
            // Passing progress as a lambda defers reading progressDelegate.progress until the
            // animation uses it, rather than reading it during this composition.
            LottieAnimation(
                composition = compositionDelegate.value,
                progress = { progressDelegate.progress },
                modifier = Modifier
                    .constrainAs(lottie) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // The negative margin places the animation's bottom 30dp below the top of
                        // the quest list, so the 300dp animation overlaps the list.
                        bottom.linkTo(dailyQuestsRef.top, (-30).dp)
                    }
                    .size(300.dp),
                contentScale = ContentScale.FillWidth
            )
            DailyQuests(
                modifier = Modifier.constrainAs(dailyQuestsRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The list fills the parent's width but is capped: a 360dp parent gives 300dp,
                    // while a 280dp parent gives 280dp.
                    width = Dimension.fillToConstraints.atMost(300.dp)
                },
                dailyQuests = dailyQuests,
                dailyQuestsProgress = dailyQuestsProgress
            )
            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // The title, description and button form a chain below the list, at gaps
                        // of 40dp, 4dp and 30dp, so moving the list moves all three.
                        top.linkTo(dailyQuestsRef.bottom, 40.dp)
                        // fillToConstraints stretches the text between the two 16dp margins, so
                        // TextAlign.Center centres it across that span.
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(R.string.daily_challenge_completed),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faSubtitle1.copy(
                    textDirection = TextDirection.Content
                )
            )
            Text(
                modifier = Modifier
                    .constrainAs(description) {
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(title.bottom, 4.dp)
                        width = Dimension.fillToConstraints
                    },
                text = stringResource(R.string.daily_challenge_completed_description),
                textAlign = TextAlign.Center,
                style = MainTheme.typography.faPlaceholder.copy(
                    textDirection = TextDirection.Content
                )
            )
            // The label reads claim_reward when hasRewards is true and goOn otherwise, but both
            // labels trigger the same requestContinue callback.
            RoundedButton(
                modifier = Modifier.constrainAs(button) {
                    start.linkTo(parent.start, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(description.bottom, 30.dp)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(if (hasRewards) R.string.claim_reward else R.string.goOn),
                color = MainTheme.colors.primary,
            ) {
                requestContinue.invoke()
            }
        }
        // remember is keyed only on scope and channel, so the start and end states captured by the
        // first updater stay in use until one of those keys changes.
        SideEffect(
            remember(scope, channel) { ConstraintSetUpdater(scope, start, end, channel) }
        )
    }

}
