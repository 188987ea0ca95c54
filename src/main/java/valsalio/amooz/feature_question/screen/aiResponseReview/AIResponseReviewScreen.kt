/*
 * Shows the AI's review of a student's answer: a header with back and report actions, a web view
 * with the review content, and a button to leave. Three overloads form a chain. The callback-only
 * entry gets the view model from Hilt. The middle one turns the view model's state into plain
 * values and a retry callback. The last one draws the screen from that state alone. The dropdown's
 * visibility is the only state owned by the UI; everything else comes from the view model.
 */
package valsalio.amooz.feature_question.screen.aiResponseReview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import io.sentry.compose.SentryModifier.sentryTag

import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.MenuItem
import valsalio.amooz.common.component.MenuItemType
import valsalio.amooz.common.component.OptionsMenu
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_question.component.StudentResponseEvaluatorWebView

/**
 * Entry point for navigation. It gets an AIResponseReviewScreenViewModel from the nearest
 * ViewModelStoreOwner through hiltViewModel, so the caller supplies only callbacks.
 */
@Composable
internal fun AIResponseReviewScreen(
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // The model is passed by name, so this call goes to the model-taking overload below rather
    // than calling itself again.
    AIResponseReviewScreen(
        model = hiltViewModel<AIResponseReviewScreenViewModel>(),
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onReport = onReport,
    )
}

/**
 * Connects the view model to the stateless UI. Retry goes to model.onRetryClick, while exit,
 * support and report go back to the caller.
 */
@Composable
internal fun AIResponseReviewScreen(
    model: AIResponseReviewScreenViewModel = hiltViewModel<AIResponseReviewScreenViewModel>(),
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // Each new value from model.state recomposes the stateless overload with a fresh snapshot.
    val state by rememberStateWithLifecycle(model.state)
    AIResponseReviewScreen(
        state = state,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp,
        onRetryClick = model::onRetryClick,
        onReport = onReport,
    )
}

/**
 * Draws only from state and the callbacks. Given the same state, it always shows the same screen
 * apart from whether the menu is open.
 */
@Composable
internal fun AIResponseReviewScreen(
    state: AIResponseReviewScreenState,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
    onRetryClick: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // Uses remember, not rememberSaveable, so the menu closes again after a configuration change
    // or when the screen leaves composition.
    var dropDownMenuVisible by remember { mutableStateOf(false) }
    TrackScreenViewEvent(
        "ai_question_explanation",
        "interface"
    )
    // state.loadingBoxState drives the scaffold. The AI loading animation, the title, the
    // description and the retry and support callbacks all go to the scaffold with it, so the view
    // model chooses between loading, error and content.
    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("ai_response_review"),
        topBar = {
            SimpleHeader(
                title = stringResource(R.string.ai_reviewing_response),

                icon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                onActionClick = onExit,

                secondIconContent = {
                    OptionsMenu(
                        isDropDownMenuVisible = dropDownMenuVisible,
                        onDropDownMenuDismissRequest = { dropDownMenuVisible = false },
                        menuItems = arrayListOf(
                            MenuItem(
                                type = MenuItemType.REPORT,
                                label = stringResource(R.string.report),
                                iconResId = R.drawable.ic_report_flag_24dp
                            )
                        ),
                        onMenuItemClick = { menuItemType ->
                            dropDownMenuVisible = false
                            when (menuItemType) {
                                // The menu is closed before reporting. Only REPORT is in
                                // menuItems, so the else branch never does anything here.
                                MenuItemType.REPORT -> {
                                    // The report is built from the current state when the item is
                                    // clicked. If studentAnswer is null, id is null too; otherwise
                                    // it is that answer's questionId. For example, questionId 42
                                    // gives ReportModel(id = 42, type = "question", directReport =
                                    // true) together with the state's two answer fields.
                                    onReport(
                                        ReportModel(
                                            id = state.studentAnswer?.questionId,
                                            type = "question",
                                            directReport = true,
                                            userAnswer = state.reportUserAnswer,
                                            additionalData = state.reportUserRawAnswer,
                                        )
                                    )
                                }
                                else -> { }
                            }

                        }
                    )
                },
                onSecondActionClick = {
                    dropDownMenuVisible = !dropDownMenuVisible
                }
            )
        },
        backgroundColor = MainTheme.colors.background,
        animationRes = R.raw.lottir_file_ai_loading_animation,
        animationSize = 150.dp,
        animationScale = 1f,
        animationContentScale = ContentScale.FillWidth,
        loadingBoxState = state.loadingBoxState,
        title = stringResource(R.string.reviewing_your_response),
        description = stringResource(R.string.pleaseBePatient),
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        bottomBar = {
            Box(
                modifier = Modifier.fillMaxWidth().background(MainTheme.colors.background),
                contentAlignment = Alignment.TopStart
            ){
                // The Go on button calls onExit, the same callback as the header's back arrow, so
                // both leave the screen the same way.
                RoundedButton(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    textColor = MainTheme.colors.secondary,
                    text = stringResource(R.string.goOn),
                    onClick = onExit
                )
            }
        },
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Renders state.currentContent and updates it whenever the state changes. Load
                // errors are passed an empty handler, so they are dropped here and do not change
                // loadingBoxState.
                StudentResponseEvaluatorWebView(
                    modifier = Modifier.fillMaxSize().background(MainTheme.colors.background),
                    content = state.currentContent,
                    onError = {},
                )
                // Adds 16dp of space below the web view, inside the column above the bottom bar.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    )
}
