/*
 * Shows a question session screen. It gets a view model through Hilt, collects that view model's
 * state and passes the state and the view model's callbacks into a stateless composable. The
 * stateless overload builds a scaffold whose header and loading box depend only on that state, so
 * it can run without a view model.
 */
package valsalio.amooz.feature_question.screen.questions_manager

import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme

@Composable
fun QuestionsManagerScreen() {
    val viewModel = hiltViewModel<QuestionsManagerViewModel>()
    QuestionsManagerScreen(viewModel)
}

@Composable
fun QuestionsManagerScreen(viewModel: QuestionsManagerViewModel) {
    // The state is collected with lifecycle awareness, and each new value recomposes the stateless
    // screen.
    val state by rememberStateWithLifecycle(viewModel.state)

    // Callbacks are remembered per view model, so the stateless screen gets the same lambda
    // instances across recompositions. Retry requests the questions again.
    QuestionsManagerScreen(
        state = state,
        onExit = remember(viewModel) { viewModel::onExit },
        onOpenCrisp = remember(viewModel) { viewModel::onOpenCrisp },
        onLoadingRetryClick = remember(viewModel) { { viewModel.getQuestions() } },
    )
}


@Composable
fun QuestionsManagerScreen(
    state: QuestionsManagerState,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onLoadingRetryClick: () -> Unit,
) {
    TrackScreenViewEvent("question", "session")
    val shakeDetectorInfo = LocalShakeDetectorProvider.current
    // On shake, hand an empty report to the detector's callback
    shakeDetectorInfo.setDataShakeDetected(
        remember { { callback -> callback(ReportModel()) } }
    )
    Scaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_questions_manager"),
        topBar = {
            if (!state.isOpenerExam) {
                // The header is left out for opener exams, and it shows "..." until the session
                // title arrives.
                ProgressiveHeader(
                    text = state.sessionTitle ?: "...",
                    onActionClick = onExit,
                )
            }
        },
        backgroundColor = MainTheme.colors.background
    ) {
        // The loading box is driven by loadingState and receives the retry and support callbacks
        // unchanged.
        LoadingBox(
            state = state.loadingState,
            onRetryClick = onLoadingRetryClick,
            onOpenCrisp = onOpenCrisp,
        ) {
        }
    }
}
