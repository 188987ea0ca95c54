/*
 * Draws the daily quest progress screen with Jetpack Compose. The first DailyQuestScreen gets a
 * Hilt view model. The second collects that model's state and turns its one-shot events into
 * navigation callbacks. The third, stateless overload draws the scaffold. Fewer than three quests
 * get a constraint layout with a looping trophy animation, and three or more get a scrolling list.
 * Both layouts show the gem count and one button whose label follows hasRewards; the button and
 * the back gesture both call requestContinue.
 */
package valsalio.amooz.feature_competition.screen.dailyQuestProgress

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.feature_competition.component.DailyQuests
import valsalio.amooz.feature_competition.model.DailyQuestModel

/**
 * Navigation entry point: callers supply only navigation callbacks, and the view model is resolved
 * here.
 */
@Composable
fun DailyQuestScreen(
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onContinueToReward: () -> Unit,
    onContinueToFriendQuest: () -> Unit,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so it survives
    // recomposition and keeps its state while this destination stays on the back stack.
    val viewModel: DailyQuestViewModel = hiltViewModel()

    DailyQuestScreen(
        viewModel = viewModel,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
        onContinueToReward = onContinueToReward,
        onContinueToFriendQuest = onContinueToFriendQuest,
    )
}

@Composable
fun DailyQuestScreen(
    viewModel: DailyQuestViewModel,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    onContinueToReward: () -> Unit,
    onContinueToFriendQuest: () -> Unit,
) {
    // The state is read through a delegate, so this composable recomposes whenever the collected
    // value changes and passes the new snapshot down.
    val state by rememberStateWithLifecycle(viewModel.state)

    // Keyed on Unit, the collector starts once when the screen enters composition and is cancelled
    // when it leaves. Because the key never changes, the callbacks captured on first composition
    // are the ones invoked.
    LaunchedEffect(Unit) {
        // Each event maps to one navigation callback; ContinueToHome leaves through onExit rather
        // than through a dedicated home callback.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is DailyQuestProgressEvent.ContinueToHome -> onExit()
                is DailyQuestProgressEvent.ContinueToReward -> onContinueToReward()
                is DailyQuestProgressEvent.ContinueToFriendQuest -> onContinueToFriendQuest()
            }
        }
    }

    // onOpenCrisp is passed by position as the third argument, so it relies on the stateless
    // overload keeping that parameter order.
    DailyQuestScreen(state = state, onRetryClick = viewModel::onRetryClick, onOpenCrisp, requestContinue = viewModel::requestContinue)
}

/**
 * Takes plain state and lambdas only, so the UI can be driven without a view model.
 */
@Composable
fun DailyQuestScreen(
    state: DailyQuestState,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    requestContinue: () -> Unit,
) {
    // The shake handler is set again on every recomposition of this function. The lambda it
    // registers receives a callback and invokes it with a default ReportModel, so a shake report
    // from this screen carries no screen-specific data.
    val shakeDetectorProvider = LocalShakeDetectorProvider.current
    shakeDetectorProvider.setDataShakeDetected {
        it.invoke(ReportModel())
    }

    // System back goes through requestContinue, the same path as the button, instead of popping
    // the screen directly.
    BackHandler {
        requestContinue()
    }

    // The top padding equals the status bar height, converted from pixels to dp. The background is
    // applied before the navigation bar inset padding, so the background still extends under the
    // navigation bar while the content stays above it.
    BaseScaffold(
        modifier = Modifier
            .padding(top = WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp())
            .background(MainTheme.colors.background)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxSize()
            .sentryTag("screen_daily_quest"),
        loadingBoxState = state.loadingBoxState,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        backgroundColor = MainTheme.colors.background
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The threshold is strict: 0, 1 or 2 quests use the single layout, and 3 or more use
            // the list. An empty list therefore also takes the single layout.
            if (state.dailyQuests.size < 3) {
                RenderSingleDailyQuestUI(
                    userCurrentGem = state.userCurrentGem,
                    state.dailyQuests,
                    state.dailyQuestsProgress,
                    state.hasRewards,
                    requestContinue = requestContinue
                )
            } else {
                RenderMultipleDailyQuestsUI(
                    userCurrentGem = state.userCurrentGem,
                    state.dailyQuests,
                    state.dailyQuestsProgress,
                    state.hasRewards,
                    requestContinue = requestContinue
                )
            }
        }
    }
}

/**
 * The ColumnScope receiver is needed for the weight modifiers on the LazyColumn.
 */
@Composable
fun ColumnScope.RenderMultipleDailyQuestsUI(
    userCurrentGem: Int,
    dailyQuests: ImmutableList<DailyQuestModel>,
    dailyQuestsProgress: ImmutableList<Float>,
    hasRewards: Boolean,
    requestContinue: () -> Unit
) {
    Spacer(modifier = Modifier.height(16.dp))
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Spacer(modifier = Modifier.width(16.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_gem),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = userCurrentGem.toString().formatDecimalSeparator(),
            style = MainTheme.typography.faPageHeader.copy(color = MainTheme.colors.systemColorBlue)
        )
        // Inside the Row, this weighted spacer takes all remaining width, which keeps the gem icon
        // and count pinned to the start edge.
        Spacer(modifier = Modifier.weight(1f))
    }
    Spacer(modifier = Modifier.height(48.dp))
    Text(
        text = stringResource(id = R.string.dailyChallenge),
        modifier = Modifier.fillMaxWidth(),
        style = MainTheme.typography.faHeader.copy(
            color = MainTheme.colors.accent1Main,
            textAlign = TextAlign.Center
        )
    )
    Spacer(modifier = Modifier.height(24.dp))
    // The weight gives the list all the height left after the header and before the button, so the
    // button stays at the bottom. The entire DailyQuests block is a single item, so it is composed
    // at once rather than lazily per quest, but it still scrolls when taller than the space.
    LazyColumn(modifier = Modifier.weight(1f)) {
        item {
            DailyQuests(
                list = dailyQuests,
                lastProgressList = dailyQuestsProgress
            )
        }
    }
    // Both labels trigger the same requestContinue; only the text changes with hasRewards.
    RoundedButton(
        modifier = Modifier
            .padding(16.dp)
            .testTag("COURSE_DETAIL_BUTTON"),
        backgroundColor = MainTheme.colors.primary,
        text = stringResource(id = if (hasRewards) R.string.claim_reward else R.string.goOn),
        onClick = requestContinue
    )
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Chosen for fewer than three quests. It has no ColumnScope receiver because it fills its slot
 * with its own ConstraintLayout.
 */
@Composable
fun RenderSingleDailyQuestUI(
    userCurrentGem: Int,
    dailyQuests: ImmutableList<DailyQuestModel>,
    dailyQuestsProgress: ImmutableList<Float>,
    hasRewards: Boolean,
    requestContinue: () -> Unit
) {
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.lottie_file_trophy)
    )
    // Starts false and is only ever set to true, which switches the animation from full playback
    // to the tail loop.
    var progressHolder by remember { mutableStateOf(false) }
    // After the first pass reaches 80%, only the final segment keeps looping
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        clipSpec = when (progressHolder) {
            // Once the flag is set, playback is clipped to 0.8 to 1.0. For example, the first pass
            // runs from 0 and reaches 0.8; after that, each loop restarts at 0.8 instead of 0.
            true -> LottieClipSpec.Progress(.8f, 1f)
            false -> null
        },
        iterations = LottieConstants.IterateForever,
    )
    // Re-launched for every new progress value. The first value at or above 0.8 flips the flag,
    // and later launches set the same value again with no further effect.
    LaunchedEffect(progress) {
        if (progress >= .8f) {
            progressHolder = true
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
    ) {
        // Creates six references that the layout below links together. The quest block is the
        // central anchor for the others.
        val (userCurrentGemR, lottie, quest, title, description, btn) = createRefs()

        Row(
            modifier = Modifier.constrainAs(userCurrentGemR) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)

                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_gem),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = userCurrentGem.toString().formatDecimalSeparator(),
                style = MainTheme.typography.faPageHeader.copy(color = MainTheme.colors.systemColorBlue)
            )
        }

        // The size is fixed at 300 dp, which takes precedence over the wrapContent dimension. Its
        // top is linked to the bottom of the quest block with a -16 dp margin.
        LottieAnimation(
            modifier = Modifier
                .constrainAs(lottie) {
                    top.linkTo(quest.bottom, (-16).dp)

                    centerHorizontallyTo(parent)

                    width = Dimension.wrapContent
                    height = Dimension.wrapContent
                }
                .size(300.dp),
            composition = composition,
            progress = { progress },
            contentScale = ContentScale.FillWidth
        )
        DailyQuests(
            modifier = Modifier.constrainAs(quest) {
                // Centered on both axes within the parent, and used as the anchor for the title
                // and the trophy.
                centerVerticallyTo(parent)
                centerHorizontallyTo(parent)

                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            list = dailyQuests,
            lastProgressList = dailyQuestsProgress
        )

        Text(
            modifier = Modifier.constrainAs(title) {
                // The title's bottom sits 16 dp above the quest block's top.
                bottom.linkTo(quest.top, 16.dp)
                centerHorizontallyTo(parent)

                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            text = stringResource(id = R.string.daily_challenge_completed),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faSubtitle1.copy(
                textDirection = TextDirection.Content
            )
        )

        Text(
            modifier = Modifier.constrainAs(description) {
                // The description is anchored to the title's bottom, not to the quest block.
                top.linkTo(title.bottom, 16.dp)
                centerHorizontallyTo(parent)

                width = Dimension.wrapContent
                height = Dimension.wrapContent
            },
            text = stringResource(id = R.string.daily_challenge_completed_description),
            textAlign = TextAlign.Center,
            style = MainTheme.typography.faPlaceholder.copy(
                textDirection = TextDirection.Content
            )
        )

        // Linking start and end to the parent with fillToConstraints stretches the button across
        // the full width inside the 16 dp padding.
        RoundedButton(
            modifier = Modifier.constrainAs(btn) {
                top.linkTo(description.bottom, 16.dp)
                start.linkTo(parent.start)
                end.linkTo(parent.end)

                width = Dimension.fillToConstraints
                height = Dimension.wrapContent
            },
            backgroundColor = MainTheme.colors.primary,
            text = stringResource(id = if (hasRewards) R.string.claim_reward else R.string.goOn),
            onClick = requestContinue
        )
    }
}
