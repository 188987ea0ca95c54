/*
 * Shows the rewards a user has just claimed, one at a time. Each reward gets a gem counter, a
 * Lottie animation for its type, a title and description, and a continue button. A RewardViewModel
 * obtained through Hilt feeds RewardState through two wrapper overloads into the stateless
 * RewardScreen, which keeps the whole step sequence in local remembered flags. Two LaunchedEffect
 * blocks pass control back and forth: one advances itemIndex when goNext is set, the other waits,
 * reveals text and sets goNext, and AnimatedCounter's end callback sets visibleTitle to close the
 * loop. With no claimed rewards, ClaimedRewards shows a single confirmation page instead.
 */
package valsalio.amooz.feature_reward.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_reward.model.ClaimedRewardModel
import valsalio.amooz.feature_reward.model.RewardTypeModel

/**
 * Obtains RewardViewModel through Hilt and hands it to the view-model overload, so callers supply
 * only the two navigation callbacks.
 */
@Composable
fun RewardScreen(
    onOpenCrisp: () -> Unit,
    onContinue: () -> Unit,
) {
    val model = hiltViewModel<RewardViewModel>()
    RewardScreen(model, onOpenCrisp, onContinue)
}

@Composable
internal fun RewardScreen(
    viewModel: RewardViewModel,
    onOpenCrisp: () -> Unit,
    onContinue: () -> Unit,
) {
    // Collects viewModel.state through rememberStateWithLifecycle, so each new RewardState
    // recomposes the stateless overload below; retry clicks go straight to the view model.
    val state by rememberStateWithLifecycle(viewModel.state)
    RewardScreen(
        state = state,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = viewModel::onRetryClick,
        onContinue = onContinue
    )
}

/**
 * Stateless overload: what it shows comes from state, while the step-by-step progress lives in the
 * remembered flags below, which reset only when this composable leaves the composition.
 */
@Composable
fun RewardScreen(
    state: RewardState,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
    onContinue: () -> Unit,
) {
    // Runs on every recomposition and registers a shake handler that answers the detector's
    // callback with a default ReportModel.
    LocalShakeDetectorProvider.current.setDataShakeDetected { it(ReportModel()) }
    TrackScreenViewEvent("reward", "interface")
    // Top status-bar inset converted from pixels to dp and used as a spacer height above the
    // reward column; ClaimedRewards pads with the inset directly instead.
    val statusBarHeight = pxToDp(WindowInsets.statusBars.getTop(LocalDensity.current))
    // System back does the same as the continue button, so the user can leave at any step of the
    // sequence.
    BackHandler(onBack = onContinue)
    // Stage flags for the current reward: visibleGems starts the counter, and visibleTitle is set
    // by the counter's end callback. Description and button are revealed only during the first
    // reward.
    val visibleTitle = remember { mutableStateOf(false) }
    val visibleDescription = remember { mutableStateOf(false) }
    val visibleGems = remember { mutableStateOf(false) }
    val visibleButton = remember { mutableStateOf(false) }
    // goNext asks the first effect to advance. firstTime limits the initial 2000 ms wait and the
    // description and button reveal to the first reward.
    val goNext = remember { mutableStateOf(false) }
    val firstTime = remember { mutableStateOf(true) }
    // itemIndex stays -1 until the first effect picks reward 0; at -1 no counter is drawn and no
    // title matches. itemModel mirrors the type of claimedRewards[itemIndex] and chooses which
    // animation plays.
    val itemIndex = remember { mutableStateOf(-1) }
    val itemModel = remember { mutableStateOf<RewardTypeModel?>(null) }
    // Per-type hold flags, set once that animation passes 0.70. They are never cleared here, so a
    // later reward of the same type plays only the 70%–100% range.
    val progressHolderGem = remember { mutableStateOf(false) }
    val progressHolderBooster = remember { mutableStateOf(false) }
    val progressHolderStreak = remember { mutableStateOf(false) }
    // Each reward type has its own composition, loaded from a raw resource; .value stays null
    // until loading finishes.
    val gemsComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_gems_rewards))
    val boosterComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_booster))
    val streakComposition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_streak))
    // Once an animation has passed 70%, it keeps looping only over its last part
    val gemsProgress =
        animateLottieCompositionAsState(
            composition = gemsComposition.value,
            isPlaying = itemIndex.value >= 0 && itemModel.value == RewardTypeModel.GEM,
            clipSpec = if (progressHolderGem.value) LottieClipSpec.Progress(0.70f, 1f) else null,
            iterations = LottieConstants.IterateForever,
        )
    // Only the animation whose type matches itemModel is playing; the other two stay paused.
    val boosterProgress =
        animateLottieCompositionAsState(
            composition = boosterComposition.value,
            iterations = LottieConstants.IterateForever,
            isPlaying = itemIndex.value >= 0 && itemModel.value == RewardTypeModel.BOOSTER,
            clipSpec = if (progressHolderBooster.value) LottieClipSpec.Progress(0.70f, 1f) else null
        )
    val streakProgress =
        animateLottieCompositionAsState(
            composition = streakComposition.value,
            isPlaying = itemIndex.value >= 0 && itemModel.value == RewardTypeModel.STREAK_FREEZE,
            clipSpec = if (progressHolderStreak.value) LottieClipSpec.Progress(0.70f, 1f) else null,
            iterations = LottieConstants.IterateForever,
        )

    // The sequence effects run only once loading has succeeded with at least one reward. In every
    // other case itemIndex stays -1, so the counter, title and animation stay hidden.
    if (state.loadingBoxState == LoadingBoxState.Success && !state.claimedRewards.isNullOrEmpty()) {
        // Moves on to the next reward, or shows the first one
        LaunchedEffect(key1 = goNext.value) {
            // Advance branch: hides the counter and title, clears goNext and moves to the next
            // index. The last reward is never passed. Example with 3 rewards: the first goNext
            // moves 0 to 1, the second moves 1 to 2, and the third finds 2 < 2 false, so goNext
            // stays true and the sequence stops.
            if (goNext.value && itemIndex.value < state.claimedRewards.size - 1) {
                // Setting visibleTitle to false restarts the second effect. Because firstTime is
                // already false, that effect sets visibleGems again without delay, and the counter
                // animates for the new reward.
                visibleGems.value = false
                visibleTitle.value = false
                // Clearing goNext restarts this effect with key false; since itemIndex is no
                // longer negative, that run does nothing.
                goNext.value = false
                itemIndex.value = itemIndex.value + 1
                itemModel.value = state.claimedRewards[itemIndex.value].rewardTypeModel
            } else if (itemIndex.value < 0) {
                // First-reward branch, taken on the initial composition while goNext is false and
                // itemIndex is -1; it selects index 0.
                itemIndex.value = itemIndex.value + 1
                itemModel.value = state.claimedRewards[itemIndex.value].rewardTypeModel
            }
        }
        // Reveals counter, description and button one after another
        LaunchedEffect(key1 = visibleTitle.value) {
            if (!visibleTitle.value) {
                if (firstTime.value) {
                    // Initial wait before the first counter animation; for later rewards the
                    // counter starts right away.
                    delay(2000)
                }
                // Starts the counter. Its onAnimationEnd sets visibleTitle, which restarts this
                // effect in the else branch.
                visibleGems.value = true
            } else {
                // Description and button appear 300 ms apart, only after the first title; on later
                // rewards they are already showing.
                if (firstTime.value) {
                    delay(300)
                    visibleDescription.value = true
                    delay(300)
                    visibleButton.value = true
                    firstTime.value = false
                }
                // Each title stays for 2000 ms, and then goNext triggers the advance in the first
                // effect.
                delay(2000)
                goNext.value = true
            }
        }
        // Keyed on the progress value, so it runs on each progress change and sets the hold flag
        // at the first value of 0.70 or more.
        LaunchedEffect(key1 = gemsProgress.value) {
            if (gemsProgress.value >= 0.70f) {
                progressHolderGem.value = true
            }
        }
        LaunchedEffect(key1 = boosterProgress.value) {
            if (boosterProgress.value >= 0.70f) {
                progressHolderBooster.value = true
            }
        }
        LaunchedEffect(key1 = streakProgress.value) {
            if (streakProgress.value >= 0.70f) {
                progressHolderStreak.value = true
            }
        }
    }
    // Passes loadingBoxState and the onRetryClick and onOpenCrisp callbacks to BaseScaffold along
    // with the content below.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .sentryTag("screen_reward"),
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        loadingBoxState = state.loadingBoxState,
    ) {
        // Non-empty rewards get the step-by-step presentation; null or empty falls back to
        // ClaimedRewards with only previousRewards.
        if (!state.claimedRewards.isNullOrEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(statusBarHeight))
                // weight(1f) gives this block all the height left over after the button, which
                // pushes the continue button to the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Counter and trailing spacer both take weight 1, so the fixed-size animation
                    // sits centred between them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Guards the claimedRewards lookup, because itemIndex is -1 until the
                        // first effect runs.
                        if (itemIndex.value > -1) {
                            // For GEM rewards the counter animates from previousRewards towards
                            // the reward amount; for other types it is given 0. Its end callback
                            // drives visibleTitle.
                            AnimatedCounter(
                                modifier = Modifier.weight(1f),
                                animate = visibleGems.value,
                                fromValue = state.previousRewards,
                                toValue = if (state.claimedRewards[itemIndex.value].rewardTypeModel == RewardTypeModel.GEM) state.claimedRewards[itemIndex.value].rewardAmount else 0,
                                onAnimationEnd = { visibleTitle.value = true }
                            )
                        }
                        // Drawn at 192 by 389 dp and shifted up by 475 pixels, converted with the
                        // current density. Composition and progress are chosen by the same
                        // itemModel; with no type yet the composition is null and progress is 0.
                        LottieAnimation(
                            modifier = Modifier
                                .size(192.dp, 389.dp)
                                .offset(y = with(LocalDensity.current) { (-475).toDp() }),
                            composition = when (itemModel.value) {
                                RewardTypeModel.GEM -> gemsComposition.value
                                RewardTypeModel.BOOSTER -> boosterComposition.value
                                RewardTypeModel.STREAK_FREEZE -> streakComposition.value
                                else -> null
                            },
                            progress = {
                                when (itemModel.value) {
                                    RewardTypeModel.GEM -> gemsProgress.value
                                    RewardTypeModel.BOOSTER -> boosterProgress.value
                                    RewardTypeModel.STREAK_FREEZE -> streakProgress.value
                                    else -> 0f
                                }
                            },
                            contentScale = ContentScale.FillWidth
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // Receives the current index and the full list so it can show the outgoing and
                    // incoming titles together while they slide.
                    TitleSubTitle(
                        visibleTitle = visibleTitle.value,
                        visibleDescription = visibleDescription.value,
                        rewardNumber = itemIndex.value,
                        claimedRewards = state.claimedRewards,
                        boosterRemainingTimeMinute = state.boosterRemainingTimeMinute
                    )
                }
                // Fades in after the first description and stays visible for later rewards,
                // because visibleButton is never reset.
                AnimatedVisibility(
                    visible = visibleButton.value,
                    enter = fadeIn(),
                ) {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 24.dp)
                            .clip(MainTheme.shapes.round10),
                    ) {
                        RoundedButton(
                            text = stringResource(id = R.string.goOn),
                            backgroundColor = MainTheme.colors.primary,
                            onClick = onContinue
                        )
                    }
                }
            }
        } else {
            ClaimedRewards(state.previousRewards, onContinue)
        }
    }
}

/**
 * Gem icon followed by the shared counter component. animate and onAnimationEnd are passed through
 * unchanged as animated and onAnimationEnd.
 */
@Composable
fun AnimatedCounter(
    modifier: Modifier = Modifier,
    animate: Boolean,
    fromValue: Int,
    toValue: Int = 0,
    onAnimationEnd: () -> Unit = {}
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_gem),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Fully qualified so the call reaches the common component; unqualified, the name would
        // resolve to this same-named function.
        valsalio.amooz.common.component.AnimatedCounter(
            previousCount = fromValue,
            count = toValue,
            modifier = Modifier.wrapContentSize(),
            style = MainTheme.typography.faPageHeader.copy(
                color = MainTheme.colors.systemColorBlue,
            ), animated = animate, onAnimationEnd = onAnimationEnd
        )
        Spacer(modifier = Modifier.width(4.dp))
    }
}

/**
 * Builds a three-span title: the opening phrase, the type-specific amount in systemColorBlue, then
 * R.string.you_got. Trailing spaces keep the spans apart. It is composable because stringResource
 * and MainTheme must be read during composition.
 */
@Composable
fun getAnnotatedTitle(reward: ClaimedRewardModel): AnnotatedString = buildAnnotatedString {
    withStyle(
        style = MainTheme.typography.faSubtitle1.toSpanStyle(),
    ) {
        append(stringResource(R.string.bravo) + " ")
    }
    withStyle(
        style = MainTheme.typography.faSubtitle1.copy(
            color = MainTheme.colors.systemColorBlue
        ).toSpanStyle(),
    ) {
        // Types other than the three handled here use R.string.empty_string, which is still
        // formatted with the amount.
        val rewardTypeString = when (reward.rewardTypeModel) {
            RewardTypeModel.GEM -> R.string.n_gems
            RewardTypeModel.BOOSTER -> R.string.n_booster
            RewardTypeModel.STREAK_FREEZE -> R.string.n_streak
            else -> {
                R.string.empty_string
            }
        }
        append(stringResource(rewardTypeString, reward.rewardAmount) + " ")
    }
    withStyle(
        style = MainTheme.typography.faSubtitle1.toSpanStyle(),
    ) {
        append(stringResource(R.string.you_got))
    }
}

/**
 * Booster description in three spans. Only the middle one, formatted with remainTime, is coloured
 * accent1Main and forced right-to-left.
 */
@Composable
fun getAnnotatedSubTitle(remainTime: Int): AnnotatedString =
    buildAnnotatedString {
        withStyle(
            style = MainTheme.typography.faPlaceholder.toSpanStyle(),
        ) {
            append(stringResource(R.string.reward_booster_description1) + " ")
        }
        withStyle(
            style = MainTheme.typography.faPlaceholder.copy(
                color = MainTheme.colors.accent1Main,
                textDirection = TextDirection.Rtl
            ).toSpanStyle(),
        ) {
            append(
                stringResource(
                    R.string.reward_booster_description2,
                    remainTime
                ) + " "
            )
        }
        withStyle(
            style = MainTheme.typography.faPlaceholder.toSpanStyle(),
        ) {
            append(stringResource(id = R.string.reward_booster_description3, 2))
        }
    }

@Composable
fun TitleSubTitle(
    visibleTitle: Boolean,
    visibleDescription: Boolean,
    rewardNumber: Int,
    claimedRewards: List<ClaimedRewardModel>?,
    boosterRemainingTimeMinute: Int
) {
    // Every reward is stacked in the same Box, and visibility alone decides which one shows.
    // During a switch, the old and new texts overlap while they animate.
    Box(modifier = Modifier.fillMaxWidth()) {
        claimedRewards?.forEachIndexed { index, reward ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The first reward follows the visibleTitle and visibleDescription flags; every
                // other reward is visible exactly while it is the current index. Later rewards
                // enter from a full width along positive x, and every reward exits towards
                // negative x. So at rewardNumber 2, index 1 slides out while index 2 slides in.
                AnimatedVisibility(
                    visible = if (rewardNumber == 0 && index == 0) visibleTitle else index == rewardNumber,
                    enter = if (rewardNumber > 0) slideInHorizontally(initialOffsetX = { it }) + fadeIn() else fadeIn(),
                    exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut()
                ) {
                    Text(
                        text = getAnnotatedTitle(reward),
                        textAlign = TextAlign.Center,
                        style = TextStyle(textDirection = TextDirection.Rtl),
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                AnimatedVisibility(
                    visible = if (rewardNumber == 0 && index == 0) visibleDescription else index == rewardNumber,
                    enter = if (rewardNumber > 0) slideInHorizontally(initialOffsetX = { it }) + fadeIn() else fadeIn(),
                    exit = slideOutHorizontally(targetOffsetX = { -it }) + fadeOut(),
                ) {
                    // GEM and STREAK_FREEZE use fixed strings, and BOOSTER shows
                    // boosterRemainingTimeMinute; any other type leaves the slot empty.
                    when (reward.rewardTypeModel) {
                        RewardTypeModel.GEM -> {
                            Text(
                                modifier = Modifier.wrapContentSize(),
                                text = stringResource(id = R.string.reward_description),
                                textAlign = TextAlign.Center,
                                style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Content),
                            )
                        }

                        RewardTypeModel.BOOSTER -> {
                            Text(
                                text = getAnnotatedSubTitle(boosterRemainingTimeMinute),
                                textAlign = TextAlign.Center,
                                style = TextStyle(textDirection = TextDirection.Rtl),
                            )
                        }

                        RewardTypeModel.STREAK_FREEZE -> {
                            Text(
                                modifier = Modifier.wrapContentSize(),
                                text = stringResource(id = R.string.reward_streak_description),
                                textAlign = TextAlign.Center,
                                style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Content),
                            )
                        }

                        else -> {}

                    }
                }
            }
        }
    }
}

/**
 * Shown when there are no claimed rewards. The counter animates from previousRewards with the
 * default toValue of 0 and no end callback, tickComposition plays once, and a title, subtitle and
 * continue button follow.
 */
@Composable
fun ClaimedRewards(
    previousRewards: Int,
    onContinue: () -> Unit
) {
    val tickComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.lottie_file_tik),
    )
    // SpaceBetween places the counter at the top, the message block in the middle and the button
    // at the bottom.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.statusBars)
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AnimatedCounter(Modifier.fillMaxWidth(), animate = true, fromValue = previousRewards)
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // isPlaying true with a single iteration plays the animation once and leaves it on its
            // last frame.
            LottieAnimation(
                modifier = Modifier
                    .size(192.dp),
                composition = tickComposition.value,
                isPlaying = true,
                iterations = 1,
                contentScale = ContentScale.FillWidth
            )
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(id = R.string.claim_reward_title),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.success,
                    textDirection = TextDirection.Content
                )
            )
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(id = R.string.claim_reward_sub_title),
                style = MainTheme.typography.faPlaceholder.copy(textDirection = TextDirection.Content)
            )
        }
        Box(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .clip(MainTheme.shapes.round10),
        ) {
            RoundedButton(
                text = stringResource(id = R.string.goOn),
                backgroundColor = MainTheme.colors.primary,
                onClick = onContinue
            )
        }
    }
}
