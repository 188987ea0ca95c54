/*
 * Shows a chain feedback screen through three layered FeedbackChainScreen overloads. The outer one
 * gets a Hilt view model, the middle one turns its state and events into plain values and
 * callbacks, and the inner one renders a FeedbackChainState. The inner overload plays a fire
 * Lottie animation and scrolls the content once loading changes. It sends back presses to
 * notification consent. It passes the animation progress, the composition and the state into
 * FeedbackChainConstraintLayoutContent inside a scrollable ConstraintLayout.
 */
package valsalio.amooz.feature_student.screen.feedbackChain

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.delay
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Entry point for navigation: only resolves the view model with hiltViewModel, scoped to the
 * current ViewModelStoreOwner, and forwards every callback unchanged.
 */
@Composable
fun FeedbackChainScreen(
    onOpenCrisp: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToNotificationConsent: () -> Unit,
    navigateToDailyQuestProgress: () -> Unit,
    onNavigateToChainGuide: () -> Unit
) {
    val model = hiltViewModel<FeedbackChainViewModel>()
    FeedbackChainScreen(
        navigateToDailyGoal = navigateToDailyGoal,
        navigateToNotificationConsent = navigateToNotificationConsent,
        navigateToDailyQuestProgress = navigateToDailyQuestProgress,
        onNavigateToChainGuide = onNavigateToChainGuide,
        onOpenCrisp = onOpenCrisp,
        viewModel = model
    )
}

@Composable
fun FeedbackChainScreen(
    navigateToDailyGoal: () -> Unit,
    navigateToNotificationConsent: () -> Unit,
    navigateToDailyQuestProgress: () -> Unit,
    onNavigateToChainGuide: () -> Unit,
    onOpenCrisp: () -> Unit,
    viewModel: FeedbackChainViewModel
) {
    // The state is collected with lifecycle awareness, so each new state value recomposes the
    // inner overload.
    val state by rememberStateWithLifecycle(viewModel.state)

    // Keyed on Unit, the collector starts once while this composable stays in composition. Every
    // emitted event leads to daily quest progress, whatever its value.
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect {
            navigateToDailyQuestProgress.invoke()
        }
    }

    FeedbackChainScreen(
        state = state,
        onRetryClick = viewModel::onRetryClick,
        onOpenCrisp = onOpenCrisp,
        navigateToDailyGoal = navigateToDailyGoal,
        navigateToNotificationConsent = navigateToNotificationConsent,
        onNavigateToChainGuide = onNavigateToChainGuide,
    )
}

@Composable
fun FeedbackChainScreen(
    state: FeedbackChainState,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    navigateToDailyGoal: () -> Unit,
    navigateToNotificationConsent: () -> Unit,
    onNavigateToChainGuide: () -> Unit,
) {
    // The result object is kept as well as its value, because the content composable receives the
    // whole result.
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.lottie_file_fire,
        )
    )
    val composition by compositionResult
    // Starts false, so the first pass plays the whole animation from the beginning, before any
    // clip is applied.
    var restartLottieAnim by remember { mutableStateOf(false) }

    // With IterateForever and a null clip, the animation loops over its full range until the flag
    // switches the clip.
    val lottiePlayerState = animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
        clipSpec = if (restartLottieAnim) {
            LottieClipSpec.Progress(0.5f, 0.75f)
        } else {
            null
        }
    )

    // Once the first half has played, loop only the 0.5..0.75 segment
    LaunchedEffect(lottiePlayerState.value) {
        // This effect reruns on every progress change. For example, at progress 0.52 the flag
        // becomes true; nothing resets it, so the segment clip stays for the rest of this
        // composition.
        if (lottiePlayerState.value >= 0.5f) {
            restartLottieAnim = true
        }
    }

    val listState: ScrollState = rememberScrollState()

    // The key is a Boolean, so the effect runs on first composition and again each time the state
    // enters or leaves Success. The 300 ms delay gives layout time to measure the new content, so
    // maxValue is current. ScrollState clamps the target to maxValue, so maxValue + 1 lands at the
    // bottom.
    LaunchedEffect(state.loadingBoxState == LoadingBoxState.Success) {
        delay(300)
        listState.scrollTo(listState.maxValue + 1)
    }

    // Sets the shake handler on every recomposition. The handler passes a default ReportModel to
    // the function the detector supplies.
    LocalShakeDetectorProvider.current.apply {
        setDataShakeDetected {
            it(ReportModel())
        }
    }

    // Back presses go to notification consent instead of popping this screen.
    BackHandler {
        navigateToNotificationConsent()
    }

    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .windowSafesPadding()
            .sentryTag("screen_chain"),
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        topBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(R.drawable.ic_fire),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                )
                Spacer(Modifier.width(8.dp))
                // With font padding turned off and line height trimmed at both ends, the counter
                // text sits centred beside the 32 dp icon.
                Text(
                    text = state.feedbackChainModel.counter,
                    modifier = Modifier.wrapContentSize(),
                    style = MainTheme.typography.faBody.copy(
                        color = MainTheme.colors.accent1Main,
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                        lineHeightStyle = LineHeightStyle(
                            alignment = LineHeightStyle.Alignment.Center,
                            trim = LineHeightStyle.Trim.Both
                        )
                    ),
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                )
            }
        },
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // weight(1f) gives the scroll area all the column height left after the scaffold
            // content. It scrolls with listState, the same state the Success effect moves.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(listState)
                    .padding(horizontal = 16.dp)
            ) {
                // The helper returns a composable lambda, which the trailing () calls at once
                // within this ConstraintLayout scope. It gets the live Lottie progress and the
                // composition result, so the child animation and layout can follow the same
                // playback. The remembered Unit tracker survives recomposition, and helper changes
                // are ignored here.
                FeedbackChainConstraintLayoutContent(
                    contentTracker = remember { mutableStateOf(Unit) },
                    scope = this,
                    onHelpersChanged = {},
                    progress = lottiePlayerState,
                    state = state,
                    composition = compositionResult,
                    navigateToNotificationConsent = navigateToNotificationConsent,
                    onNavigateToChainGuide = onNavigateToChainGuide,
                )()
            }
        }
    }
}
