/*
 * Three overloads layer the onboarding question manager screen: the first obtains the view model
 * through Hilt, the second reads its state and binds its actions, and the third renders only from
 * the state and callbacks it receives. The third overload collects one-shot UI actions and turns
 * them into navigation, shows a loading box while questions are prepared or responses checked, and
 * shows an exit confirmation dialog when the state asks for it. The dialog's visibility lives in
 * the view model state, so both opening and closing it go back through manageExitDialog.
 */
package valsalio.amooz.feature_question.screen.onboardingQuestionsManager

import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.LoadingBox
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.theme.MainTheme

@Composable
fun OnboardingQuestionsManagerScreen(
    onContinue: () -> Unit,
    onContinueToLesson: () -> Unit,
    onContinueResult: (example: SessionResultNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Supplies a Hilt-provided view model, so navigation hosts pass only callbacks.
    OnboardingQuestionsManagerScreen(
        viewModel = hiltViewModel(),
        onContinue = onContinue,
        onContinueToLesson = onContinueToLesson,
        onContinueResult = onContinueResult,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit
    )
}

@Composable
fun OnboardingQuestionsManagerScreen(
    viewModel: OnboardingQuestionsManagerViewModel,
    onContinue: () -> Unit,
    onContinueToLesson: () -> Unit,
    onContinueResult: (example: SessionResultNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // Reading through the delegate makes this composable recompose when the collected state
    // changes; retry is bound to getOnboardingQuestions and the dialog toggle to showExitDialog.
    val state by viewModel.state.rememberStateWithLifecycle()
    OnboardingQuestionsManagerScreen(
        state = state,
        uiActionSharedFlow = viewModel.uiAction,
        onContinueToQuestions = onContinue,
        onContinueToLesson = onContinueToLesson,
        onContinueResult = onContinueResult,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
        onLoadingRetryClick = viewModel::getOnboardingQuestions,
        manageExitDialog = viewModel::showExitDialog,
    )
}

@Composable
fun OnboardingQuestionsManagerScreen(
    state: OnboardingQuestionsManagerState,
    uiActionSharedFlow: SharedFlow<OnboardingQuestionManagerUiAction>,
    onContinueToQuestions: () -> Unit,
    onContinueToLesson: () -> Unit,
    onContinueResult: (example: SessionResultNavType) -> Unit,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onLoadingRetryClick: () -> Unit,
    manageExitDialog: (showDialog: Boolean) -> Unit
) {
    TrackScreenViewEvent(screenClass = "placement_question", screenName = "onboarding")
    // Keyed on Unit, the collection starts once when the screen enters composition and is not
    // restarted on recomposition, so callbacks captured at that first composition are the ones
    // invoked.
    LaunchedEffect(Unit) {
        uiActionSharedFlow.collect {
            // Actions other than these three are ignored.
            when (it) {
                is OnboardingQuestionManagerUiAction.OnContinueToQuestion -> onContinueToQuestions()
                is OnboardingQuestionManagerUiAction.OnContinueToLesson -> onContinueToLesson()
                is OnboardingQuestionManagerUiAction.OnContinueToQuestionResult -> {
                    // Onboarding has no real lesson or session, so both ids are -1; only xp and
                    // score come from the action, and the result is reported as passed, not
                    // boosted, with FULL_XP.
                    onContinueResult(
                        SessionResultNavType(
                            lessonId = -1,
                            sessionId = -1,
                            sessionType = "Onboarding",
                            xp = it.xp,
                            score = it.score,
                            isBoost = false,
                            xpLimitation = "FULL_XP",
                            isOpenerExam = false,
                            isPassed = true,
                        )
                    )
                }
                else -> {}
            }
        }
    }
    // The handler is reassigned on every recomposition; when a shake is detected, the callback it
    // receives is invoked with a default-constructed ReportModel.
    val shakeDetectorInfo = LocalShakeDetectorProvider.current
    shakeDetectorInfo.dataShakeDetected = {
        it.invoke(ReportModel())
    }
    // The header's back action does not exit directly; it sets the dialog flag so the user must
    // confirm, and the title shows "..." until sessionTitle is non-null.
    Scaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_onboarding_manager"),
        topBar = {
            ProgressiveHeader(
                onActionClick = { manageExitDialog.invoke(true) },
                text = state.sessionTitle ?: "...",
                actionIcon = painterResource(R.drawable.ic_arrow_back_black_24dp),
            )
        },
        backgroundColor = MainTheme.colors.background,
        content = {
            val loadingText = if (state.vocabEstimateSelfEvaluation > -1) {
                // Any value above -1 selects this text, for example 0 or 3; exactly -1 or lower
                // falls through to the checking-responses text.
                stringResource(R.string.onboardingPreparingYourQuestions)
            } else {
                stringResource(R.string.onboardingCheckingYourResponses)
            }
            LoadingBox(
                onRetryClick = onLoadingRetryClick,
                onOpenCrisp = onOpenCrisp,
                state = state.loadingState,
                title = loadingText,
                titleStyle = MainTheme.typography.faSubtitle1.copy(textDirection = TextDirection.Rtl),
                descriptionStyle = MainTheme.typography.faPlaceholder,
                description = stringResource(R.string.pleaseBePatient)
            ) {}
            if (state.showBackOnboardingDialog) {
                // Strings are resolved here, in composable scope, before being passed to the
                // dialog as plain values.
                val title = stringResource(R.string.exitOnboardingQuiz)
                val confirmText = stringResource(R.string.exitQuiz)
                val dismissText = stringResource(R.string.backToExam)
                val description = stringResource(R.string.exitONboardingQuizDescription)
                // Tapping outside does not dismiss the dialog; confirm clears the flag before
                // calling onExit so the dialog is not left open in state, and dismiss only clears
                // the flag, keeping the user on the quiz.
                CustomAlertDialog(
                    title = title,
                    description = description,
                    properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false),
                    confirmText = confirmText,
                    dismissText = dismissText,
                    confirmColor = MainTheme.colors.error,
                    onConfirm = {
                        manageExitDialog(false)
                        onExit()
                    },
                    onDismiss = { manageExitDialog(false) }
                )
            }
        }
    )
}
