/*
 * Shows the screen that follows a session. When the state marks an opener exam it shows a
 * pass/fail page; otherwise it shows an animated summary with a score card and an xp card. The
 * three SessionResultScreen overloads each peel off one layer: the first obtains the view model
 * through Hilt, the second collects its state and passes view-model functions down as lambdas, and
 * the third is stateless apart from a one-time effect. That effect reports a screen view and then
 * routes each SessionResultUiAction to a navigation callback or a snack bar. The continue button
 * and back press only call requestContinue, so the screen navigates only in response to actions
 * collected from uiAction. On the summary page, timed state changes and counter finish callbacks
 * chain its animations one after another.
 */
package valsalio.amooz.feature_shared.screen

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.with
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.component.AnimatedNumberCounter
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_shared_domain.model.XpLimitation
import valsalio.amooz.common.R

/**
 * Entry point for navigation: resolves SessionResultViewModel through hiltViewModel from the
 * current ViewModelStoreOwner and hands it to the next overload.
 */
@Composable
fun SessionResultScreen(
    onContinueToChainFeedBack: () -> Unit,
    onContinueToNotificationConsent: () -> Unit,
    onBackToHome: () -> Unit
) {
    val viewModel: SessionResultViewModel = hiltViewModel()
    SessionResultScreen(
        viewModel = viewModel,
        onContinueToChainFeedBack = onContinueToChainFeedBack,
        onContinueToNotificationConsent = onContinueToNotificationConsent,
        onBackToHome = onBackToHome
    )
}

/**
 * Bridges the view model to the stateless overload. State is read through
 * rememberStateWithLifecycle, and the continue and screen-view functions are passed as plain
 * lambdas, so the inner screen never touches the view model and can be driven with any state and
 * flow.
 */
@Composable
fun SessionResultScreen(
    viewModel: SessionResultViewModel,
    onContinueToChainFeedBack: () -> Unit,
    onContinueToNotificationConsent: () -> Unit,
    onBackToHome: () -> Unit
) {
    val uiState by viewModel.state.rememberStateWithLifecycle()
    SessionResultScreen(
        state = uiState,
        uiAction = viewModel.uiAction,
        onContinueToChainFeedBack = onContinueToChainFeedBack,
        onContinueToNotificationConsent = onContinueToNotificationConsent,
        onBackToHome = onBackToHome,
        requestContinue = viewModel::requestContinue,
        onSessionStatsScreenView = viewModel::eventSessionStatsScreenView,
        onOpenerExamSuccessScreenView = viewModel::eventOpenerExamSuccessScreenView,
        onOpenerExamFailScreenView = viewModel::eventOpenerExamFailScreenView,
    )
}

/**
 * Stateless overload: state decides which page is drawn, and uiAction is the only path by which
 * navigation or snack bars are triggered.
 */
@Composable
fun SessionResultScreen(
    state: SessionResultState,
    uiAction: SharedFlow<SessionResultUiAction>,
    onContinueToChainFeedBack: () -> Unit,
    onContinueToNotificationConsent: () -> Unit,
    onBackToHome: () -> Unit,
    requestContinue: () -> Unit,
    onSessionStatsScreenView: () -> Unit,
    onOpenerExamSuccessScreenView: () -> Unit,
    onOpenerExamFailScreenView: () -> Unit,
) {
    // Registered again on every recomposition; when a shake is detected, the handler is given a
    // default-constructed ReportModel, so nothing from this screen's state is attached to it.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(ReportModel())
    }
    val snack = LocalSnackBarProvider.current
    // Keyed on Unit, so this runs once per entry into composition and reads the state captured at
    // that moment. If isOpenerExam or isPassed change later, the screen-view event already sent is
    // not redone. The event must come before collect, because collecting a SharedFlow suspends for
    // as long as the effect lives and any code after it would never run.
    LaunchedEffect(Unit) {
        if (state.isOpenerExam) {
            if (state.isPassed) onOpenerExamSuccessScreenView()
            else onOpenerExamFailScreenView()
        } else {
            onSessionStatsScreenView()
        }

        // Collection lives only while this composition does, so actions emitted while the screen
        // is not composed are not handled here; whether they wait depends on how the flow was
        // built.
        uiAction.collect {
            when (it) {
                SessionResultUiAction.BackToHome -> onBackToHome()
                SessionResultUiAction.ContinueToChainFeedBack -> onContinueToChainFeedBack()
                SessionResultUiAction.ContinueToNotificationConsent -> {
                    onContinueToNotificationConsent()
                }

                is SessionResultUiAction.ShowSnackBar -> snack.showMessage(it.data)
            }
        }
    }
    // Converts the status-bar top inset from pixels to dp for the top padding; the navigation-bar
    // inset is applied separately through windowInsetsPadding.
    val statusBarHeightDp = WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp()
    BaseScaffold(
        modifier = Modifier
            .background(color = MainTheme.colors.background)
            .padding(top = statusBarHeightDp)
            .windowInsetsPadding(WindowInsets.navigationBars)
            .sentryTag("session_result_screen")
    ) {
        if (state.isOpenerExam) {
            OpenerExamResultScreen(state, requestContinue)
        } else {
            SessionCompleteScreen(state, requestContinue)
        }
    }
}

/**
 * Pass/fail page for the opener exam; isPassed selects the animation, how it plays, the title and
 * the description.
 */
@Composable
private fun OpenerExamResultScreen(state: SessionResultState, requestContinue: () -> Unit) {
    val composition by rememberLottieComposition(
        if (state.isPassed) LottieCompositionSpec.RawRes(R.raw.gif_rocket_large)
        else LottieCompositionSpec.RawRes(R.raw.gif_sad_face)
    )
    Column(
        Modifier
            .fillMaxSize()
            .background(MainTheme.colors.background)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 1.5 to 1 weight split between this spacer and the one above the button places the
        // message block below the midpoint of the free space.
        Spacer(modifier = Modifier.weight(1.5f))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A pass plays the rocket once over a fixed frame range; a fail loops the sad face
            // forever with no clip.
            LottieAnimation(
                composition,
                iterations = if (state.isPassed) 1 else LottieConstants.IterateForever,
                clipSpec = if (state.isPassed)
                    LottieClipSpec.Frame(min = 19, max = 117)
                else null,
                modifier = Modifier.size(192.dp),
            )
            Spacer(Modifier.height(24.dp))
            // ContentOrRtl takes the direction from the string's content and falls back to
            // right-to-left when the content gives none.
            Text(
                text = stringResource(
                    if (state.isPassed) R.string.opener_exam_successful_title
                    else R.string.opener_exam_fail_title
                ),
                style = MainTheme.typography.faSubtitle1.copy(
                    color = MainTheme.colors.grey1,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(
                    if (state.isPassed) R.string.opener_exam_successful_description
                    else R.string.opener_exam_fail_description
                ),
                style = MainTheme.typography.faPlaceholder.copy(
                    color = MainTheme.colors.grey3,
                    textDirection = TextDirection.ContentOrRtl
                )
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Shows the button's loading look while loadingState is Loading; pressing it asks the view
        // model to continue and nothing else.
        RoundedButton(
            text = stringResource(R.string.goOn),
            loading = state.loadingState == LoadingBoxState.Loading,
            onClick = requestContinue
        )
    }
}

/**
 * Summary page. Several animated values start away from their resting place, and a launch effect
 * plus two counter finish callbacks move them in a fixed order.
 */
@Composable
private fun SessionCompleteScreen(state: SessionResultState, requestContinue: () -> Unit) {
    // Picks the raw Lottie resource by session type. The when is an exhaustive expression, so a
    // new SessionResultType fails to compile until it gets a branch here and in the other whens
    // below.
    val lottieUrl = when (state.sessionResultType) {
        SessionResultType.Story,
        SessionResultType.None,
        SessionResultType.ZabanshenasSession,
        SessionResultType.AiChat,
            -> R.raw.lottie_story_success

        SessionResultType.QuestionBundle,
        SessionResultType.Onboarding,
            -> R.raw.lottie_question_result

        SessionResultType.LeitnerReview -> R.raw.lottie_leitner_review_result
    }

    val composeResult by rememberLottieComposition(
        LottieCompositionSpec.RawRes(lottieUrl),
    )

    // Back on this page behaves like the continue button, so leaving always goes through the view
    // model.
    BackHandler(
        onBack = requestContinue
    )
    val coroutineScope = rememberCoroutineScope()
    // Screen size in dp seeds the starting offsets. For example, on an 800 dp tall screen the
    // title starts 200 dp below its place, and each card starts offset by the full screen width.
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val titleOffsetObject = remember { mutableFloatStateOf((screenHeight / 4).value) }
    // Each ...Object holds a target and the paired ...AnimateObject follows it. Targets change
    // only in the launch effect and the two finish callbacks, and each tween's delayMillis decides
    // when that element starts moving after its target changes.
    val titleOffsetAnimateObject = animateFloatAsState(
        targetValue = titleOffsetObject.floatValue,
        animationSpec = tween(
            delayMillis = 0,
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = ""
    )

    val titleAlphaObject = remember { mutableFloatStateOf(0f) }
    val titleAlphaAnimateObject = animateFloatAsState(
        targetValue = titleAlphaObject.floatValue,
        animationSpec = tween(
            delayMillis = 0,
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = ""
    )

    // The 1500 ms delay makes the score card slide only after the title has finished its 500 ms
    // rise.
    val scoreCardOffsetObject = remember { mutableFloatStateOf(screenWidth.value) }
    val scoreCardOffsetAnimateObject = animateFloatAsState(
        targetValue = scoreCardOffsetObject.floatValue,
        animationSpec = tween(
            delayMillis = 1500,
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = ""
    )

    val textAlphaObject = remember { mutableStateOf(0f) }
    // The fade of the score number starts at 2000 ms, the moment the card lands (1500 + 500).
    val textAlphaAnimateObject = animateFloatAsState(
        targetValue = textAlphaObject.value,
        animationSpec = tween(
            delayMillis = 2000,
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = ""
    )

    // Turned on by the launch effect; it is the score counter's animate flag.
    val shouldAnimateScore = remember { mutableStateOf(false) }

    val xpCardOffsetObject = remember { mutableFloatStateOf(screenWidth.value) }
    // No delay here: the xp card moves as soon as onReachedScore sets its target.
    val xpCardOffsetAnimateObject = animateFloatAsState(
        targetValue = xpCardOffsetObject.floatValue,
        animationSpec = tween(
            delayMillis = 0,
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = ""
    )

    val scoreAlphaObject = remember { mutableFloatStateOf(0f) }
    // The xp card's content fades in 500 ms after onReachedScore, once the card has finished
    // sliding.
    val scoreAlphaAnimateObject = animateFloatAsState(
        targetValue = scoreAlphaObject.floatValue,
        animationSpec = tween(
            delayMillis = 500,
            durationMillis = 500,
            easing = LinearEasing
        ),
        label = ""
    )

    // shouldAnimateXP, animateXpFrom and animateXpTo are the xp counter's inputs; onReachedXp
    // rewrites all three during the boost step.
    val shouldAnimateXP = remember { mutableStateOf(false) }
    val animateXpFrom = remember { mutableIntStateOf(0) }
    val animateXpTo = remember { mutableIntStateOf(0) }

    // With a boost, the first count stops at xpHalf and onReachedXp later continues to xp; without
    // one, it counts from 0 to xp in a single run. Keyed on the two xp values, so a new xp resets
    // the target, but a change to isBoostXp alone does not re-run this.
    LaunchedEffect(state.xp, state.xpHalf) {
        animateXpTo.intValue = if (state.isBoostXp) state.xpHalf else state.xp
    }

    val verticalScrollState = rememberScrollState()

    // shouldBackgroundAnimate switches the xp card's gradient and shouldBoxLineAnimate its number
    // color. onReachedXp sets both together. isVisible stays true until the first boosted finish
    // and tells onReachedXp which phase it is in.
    val shouldBackgroundAnimate = remember { mutableStateOf(false) }
    val shouldBoxLineAnimate = remember { mutableStateOf(false) }
    val isVisible = remember { mutableStateOf(true) }
    // Both gradient colors below are keyed on shouldBackgroundAnimate and crossfade over 250 ms
    // from the default pair to the boost pair.
    val boosterBackgroundColor by animateColorAsState(
        targetValue = when {
            shouldBackgroundAnimate.value -> Color(0xFFFF9600)
            else -> Color(0xFF7000B9)
        },
        animationSpec = tween(durationMillis = 250, easing = LinearEasing), label = ""
    )

    val boosterBoxLineColor by animateColorAsState(
        targetValue = when {
            shouldBackgroundAnimate.value -> Color(0xFFFFA743)
            else -> Color(0xFFE74BFF)
        },
        animationSpec = tween(durationMillis = 250, easing = LinearEasing), label = ""
    )

    // The xp number changes from grey1 to accent1Main once the boost step begins.
    val xTextColor by animateColorAsState(
        if (shouldBoxLineAnimate.value) MainTheme.colors.accent1Main
        else MainTheme.colors.grey1,
        animationSpec = tween(durationMillis = 250, easing = LinearEasing), label = ""
    )

    // Only FULL_XP looks at the session type, giving LeitnerReview its own title; ZERO_XP and
    // HALF_XP share the limited title.
    val title = when (state.xpLimitation) {
        XpLimitation.FULL_XP -> when (state.sessionResultType) {
            SessionResultType.QuestionBundle,
            SessionResultType.Story,
            SessionResultType.None,
            SessionResultType.Onboarding,
            SessionResultType.ZabanshenasSession,
            SessionResultType.AiChat,
                -> stringResource(R.string.question_result_point_title)

            SessionResultType.LeitnerReview -> stringResource(R.string.question_result_point_today_title)
        }

        XpLimitation.ZERO_XP -> stringResource(R.string.question_result_point_title_limited)
        XpLimitation.HALF_XP -> stringResource(R.string.question_result_point_title_limited)
    }

    // Read during composition because stringResource is composable and cannot be called from the
    // coroutine in onReachedXp.
    val undoTitle = stringResource(R.string.session_result_xp_will_double)
    // Keyed on title: if title changes through recomposition, this state starts over with the new
    // title, and an undoTitle set during the boost step is replaced.
    val currentTitle = remember(title) {
        mutableStateOf(title)
    }

    // Launch timeline in ms from first composition: at 0 the title rises and fades in over 500; at
    // 1500 the score card starts sliding; at 2000 it lands, the score text starts fading in and
    // the score counter is enabled; at 4000 the xp counter is enabled. The xp card itself moves
    // only when onReachedScore runs.
    LaunchedEffect(key1 = Unit) {
        titleOffsetObject.floatValue = 0f
        titleAlphaObject.floatValue = 1f
        scoreCardOffsetObject.floatValue = 0f
        textAlphaObject.value = 1f
        delay(500L * 4)
        shouldAnimateScore.value = true
        delay(500L * 4)
        shouldAnimateXP.value = true
    }

    // Slides the xp card in and fades in its content once the score counter finishes
    fun onReachedScore() {
        // Both targets change together; their tweens put the slide at 0 to 500 ms and the fade at
        // 500 to 1000 ms after this call.
        xpCardOffsetObject.floatValue = 0f
        scoreAlphaObject.floatValue = 1f
    }

    // With boosted xp, the first finish switches the card to the boost look and counts on from the halved xp
    fun onReachedXp() {
        // Without a boost, a finished xp count ends the sequence. Example with xp 40 and xpHalf
        // 20: the counter runs 0 to 20. The first finish waits 1000 ms, shows undoTitle, switches
        // colors, sets the range to 20 to 40, and re-enables the counter 1000 ms later. The second
        // finish waits 1000 ms and puts title back.
        if (state.isBoostXp) {
            // Launched in the composition's scope so the delays don't hold up the counter's
            // callback and are cancelled if the screen leaves composition.
            coroutineScope.launch {
                if (isVisible.value) {
                    // Cleared before any delay, so this branch runs at most once and every later
                    // finish takes the else branch.
                    isVisible.value = false
                    delay(500L * 2)
                    currentTitle.value = undoTitle
                    shouldBackgroundAnimate.value = true
                    shouldBoxLineAnimate.value = true
                    // The flag goes off before from and to change and comes back on 1000 ms later,
                    // so the new range is in place before the counter is enabled again.
                    shouldAnimateXP.value = false
                    animateXpFrom.intValue = state.xpHalf
                    animateXpTo.intValue = state.xp
                    delay(500L * 2)
                    shouldAnimateXP.value = true
                } else {
                    delay(500L * 2)
                    currentTitle.value = title
                }
            }
        }
    }

    // Scrolling keeps the button reachable when the content is taller than the screen;
    // SpaceBetween spreads the header, animation and card block.
    Column(
        Modifier
            .fillMaxSize()
            .background(color = MainTheme.colors.background)
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp)
            .verticalScroll(verticalScrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header text per session type; it follows the title offset and alpha animations.
        Text(
            text = stringResource(
                when (state.sessionResultType) {
                    SessionResultType.None -> R.string.empty_string
                    SessionResultType.ZabanshenasSession -> R.string.zabanshenas_session_result_title
                    SessionResultType.AiChat -> R.string.ai_chat_result_title
                    SessionResultType.Story -> R.string.story_result_title
                    SessionResultType.QuestionBundle -> R.string.question_result_title
                    SessionResultType.Onboarding -> R.string.onboarding_question_result_title
                    SessionResultType.LeitnerReview -> R.string.leitner_review_title
                }
            ),
            modifier = Modifier
                .offset(y = titleOffsetAnimateObject.value.dp)
                .alpha(titleAlphaAnimateObject.value)
                .fillMaxWidth(),
            style = MainTheme.typography.faHeader.copy(
                textAlign = TextAlign.Center,
                textDirection = TextDirection.ContentOrRtl
            )
        )

        // Plays the first 80% of the composition's progress, once, since iterations is left at its
        // default.
        LottieAnimation(
            composition = composeResult,
            modifier = Modifier.size(192.dp),
            contentScale = ContentScale.FillBounds,
            clipSpec = LottieClipSpec.Progress(min = 0f, max = 0.8f)
        )

        Column {
            // The zero-xp banner appears above the cards only for ZERO_XP; HALF_XP changes only
            // the xp card's title.
            if (state.xpLimitation == XpLimitation.ZERO_XP) {
                ZeroXP()
            }

            // Two equal-weight cards side by side; each starts offset by screenWidth and slides to
            // 0 at its own time.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The gradient painted on this column shows only as a 1 dp border, because the
                // inner row pads by 1 dp before painting its own background over the rest.
                Column(
                    modifier = Modifier
                        .offset(x = scoreCardOffsetAnimateObject.value.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                when (state.sessionResultType) {
                                    // Only LeitnerReview gets a different score-card gradient;
                                    // every other type shares one.
                                    SessionResultType.None,
                                    SessionResultType.ZabanshenasSession,
                                    SessionResultType.AiChat,
                                    SessionResultType.Story,
                                    SessionResultType.QuestionBundle,
                                    SessionResultType.Onboarding,
                                        -> listOf(Color(0xFF1BE236), Color(0xFF1D7000))

                                    SessionResultType.LeitnerReview -> listOf(Color(0xFF1BCBE2), Color(0xFF007598))
                                }
                            ),
                            shape = MainTheme.shapes.round10
                        )
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(
                            when (state.sessionResultType) {
                                SessionResultType.None -> R.string.empty_string
                                SessionResultType.ZabanshenasSession -> R.string.zabanshenas_session_result_score_title
                                SessionResultType.AiChat -> R.string.ai_chat_result_score_title
                                SessionResultType.Story -> R.string.story_result_score_title
                                SessionResultType.QuestionBundle,
                                SessionResultType.Onboarding,
                                    -> R.string.question_result_score_title

                                SessionResultType.LeitnerReview -> R.string.leitner_review_score_title
                            }
                        ),
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        textAlign = TextAlign.Center,
                        style = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.whiteFix)
                    )
                    Row(
                        modifier = Modifier
                            .padding(1.dp)
                            .background(MainTheme.colors.whiteFlexible, RoundedCornerShape(9.dp))
                            .fillMaxSize()
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The number and unit fade in together through textAlpha, while the icon
                        // beside them is visible from the start.
                        Row(
                            modifier = Modifier.alpha(textAlphaAnimateObject.value),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Counts from 0 to state.score over 1000 ms once enabled; its finish
                            // callback is what brings in the xp card.
                            AnimatedNumberCounter(
                                fromValue = 0,
                                toValue = state.score,
                                duration = 1000,
                                style = MainTheme.typography.faHeader,
                                animate = shouldAnimateScore.value,
                                onAnimationFinished = { onReachedScore() }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // The unit label and the icon next to it split the session types the
                            // same way: ZabanshenasSession and LeitnerReview each get their own,
                            // and all other types share one.
                            Text(
                                text = stringResource(
                                    when (state.sessionResultType) {
                                        SessionResultType.None,
                                        SessionResultType.AiChat,
                                        SessionResultType.Story,
                                        SessionResultType.QuestionBundle,
                                        SessionResultType.Onboarding,
                                            -> R.string.percent

                                        SessionResultType.ZabanshenasSession -> R.string.minute
                                        SessionResultType.LeitnerReview -> R.string.word
                                    }
                                ),
                                style = MainTheme.typography.faTag
                            )
                        }
                        Image(
                            painter = painterResource(
                                when (state.sessionResultType) {
                                    SessionResultType.None,
                                    SessionResultType.AiChat,
                                    SessionResultType.Story,
                                    SessionResultType.QuestionBundle,
                                    SessionResultType.Onboarding,
                                        -> R.drawable.ic_exam_36dp

                                    SessionResultType.ZabanshenasSession -> R.drawable.ic_time_36dp
                                    SessionResultType.LeitnerReview -> R.drawable.ic_word_36dp
                                }
                            ),
                            contentDescription = null
                        )
                    }
                }

                Spacer(modifier = Modifier.width(16.dp))

                // The xp card's gradient comes from the two animated colors, so it crossfades when
                // the boost step starts.
                Column(
                    modifier = Modifier
                        .offset(x = xpCardOffsetAnimateObject.value.dp)
                        .background(
                            brush = Brush.horizontalGradient(listOf(boosterBoxLineColor, boosterBackgroundColor)),
                            shape = MainTheme.shapes.round10
                        )
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A new title slides in from below while the old one leaves upward, so both
                    // the switch to undoTitle and the switch back are animated.
                    AnimatedContent(
                        targetState = currentTitle.value,
                        transitionSpec = {
                            slideInVertically { it } togetherWith slideOutVertically { -it }
                        },
                        label = ""
                    ) { targetTitle ->
                        Text(
                            text = targetTitle,
                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                            textAlign = TextAlign.Center,
                            style = MainTheme.typography.faSubtitle2.copy(color = MainTheme.colors.whiteFix)
                        )
                    }
                    Row(
                        modifier = Modifier
                            .padding(1.dp)
                            .background(MainTheme.colors.whiteFlexible, RoundedCornerShape(9.dp))
                            .fillMaxWidth()
                            .padding(horizontal = 14.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Row(
                            modifier = Modifier.alpha(scoreAlphaAnimateObject.value),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Range and start flag come from the state that onReachedXp rewrites;
                            // the finish callback runs onReachedXp after each count, which makes
                            // two runs in the boosted case.
                            AnimatedNumberCounter(
                                fromValue = animateXpFrom.intValue,
                                toValue = animateXpTo.intValue,
                                duration = 1000,
                                style = MainTheme.typography.faHeader.copy(color = xTextColor),
                                animate = shouldAnimateXP.value,
                                onAnimationFinished = { onReachedXp() }
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            Text(
                                text = stringResource(R.string.question_result_score),
                                style = MainTheme.typography.faTag
                            )
                        }
                        Image(
                            painter = painterResource(R.drawable.ic_star_36dp),
                            contentDescription = null
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))

            val goOnText = stringResource(R.string.goOn)
            // Shares requestContinue with the back handler, so both ways out of the page behave
            // the same.
            RoundedButton(
                text = goOnText,
                loading = state.loadingState == LoadingBoxState.Loading,
                onClick = requestContinue
            )
        }
    }
}

/**
 * Grey banner with the zero-xp message and an error icon. The first vertical padding comes before
 * clip and background, so it spaces the banner from its neighbours, while the second 16 dp pads
 * the content inside the grey area.
 */
@Composable
fun ZeroXP() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .clip(MainTheme.shapes.round4)
            .background(MainTheme.colors.grey3)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text all the width the icon leaves, so long messages wrap instead
        // of pushing the icon out. Its direction comes from TextDirection.Content rather than the
        // ContentOrRtl used on the other pages.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.question_result_title_limited_zero),
            style = MainTheme.typography.faBodyOpposite.copy(
                color = MainTheme.colors.whiteFix,
                textDirection = TextDirection.Content
            )
        )

        Spacer(modifier = Modifier.width(8.dp))
        Icon(
            modifier = Modifier,
            painter = painterResource(R.drawable.ic_error),
            contentDescription = null,
            tint = MainTheme.colors.whiteFix,
        )
    }
}
