/*
 * Builds the Leitner word-review screen as three stacked LeitnerReviewScreen overloads: the
 * outermost gets the view model from Hilt, the middle one binds the view model's state and methods
 * to plain callbacks, and the innermost lays out a stateless UI from those values. State flows
 * down from the view model into the header and into LeitnerReviewScreenContent, and user actions
 * flow back up through the lambdas. The stateless layer also hands the uiAction stream to
 * ContinueToQuestionResultCollector together with onContinueResult. On each resume it reads a
 * lexeme-modal result from the SavedStateHandle, and it installs a shake handler that opens a
 * report dialog.
 */
package valsalio.amooz.feature_leitner.screen.leitnerReview

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.model.leitner.PronunciationAccentModel
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_leitner.model.LeitnerReviewModel
import valsalio.amooz.feature_tool_tip.ui.TopBarState
import valsalio.amooz.feature_tool_tip.ui.TopBarButton
import valsalio.amooz.feature_tool_tip.ui.rememberTopBarState

@Composable
fun LeitnerReviewScreen(
    navController: SavedStateHandle? = null,
    onExit: () -> Unit,
    onContinueResult: (SessionResultNavType) -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
) {
    // hiltViewModel resolves the view model against the current ViewModelStoreOwner, so
    // recompositions and this overload's callers share one instance for that owner.
    val viewModel: LeitnerReviewViewModel = hiltViewModel()
    LeitnerReviewScreen(
        navController = navController,
        viewModel = viewModel,
        onExit = onExit,
        onContinueResult = onContinueResult,
        onShowLexemeModal = onShowLexemeModal
    )
}

@Composable
fun LeitnerReviewScreen(
    navController: SavedStateHandle? = null,
    viewModel: LeitnerReviewViewModel,
    onExit: () -> Unit,
    onContinueResult: (SessionResultNavType) -> Unit,
    onShowLexemeModal: (LexemeModalNavType) -> Unit,
) {
    // Reading through the delegate makes this composable recompose whenever the view model emits a
    // new LeitnerReviewState.
    val state by viewModel.state.rememberStateWithLifecycle()
    val localSnackbarHostState = LocalSnackBarProvider.current
    // Keyed on Unit, this runs once when the screen enters composition and gives the view model
    // the snackbar host it needs to show messages. A different host provided later is not picked
    // up.
    LaunchedEffect(Unit) { viewModel.localSnackBar = localSnackbarHostState }
    // The meaning and example callbacks behave the same way: each first passes the
    // LexemeModalNavType outward to open the modal, then tells the view model which lexemeId was
    // shown.
    LeitnerReviewScreen(
        navController = navController,
        state = state,
        uiAction = viewModel.uiAction,
        onExit = onExit,
        onContinueResult = onContinueResult,
        onRememberWord = { word, isRemember ->
            viewModel.onRememberStateChanged(word, isRemember)
        },
        onShowWordMeaning = {
            onShowLexemeModal(it)
            viewModel.onShowLexemeModal(it.lexemeId)
        },
        onShowWordExample = {
            onShowLexemeModal(it)
            viewModel.onShowLexemeModal(it.lexemeId)
        },
        onAutoPlayWordPronunciation = viewModel::autoPlayWordPronunciation,
        onPlayWordPronunciation = viewModel::playWordPronunciation,
        onShowRememberDelayOptions = viewModel::showRememberDelayOptions,
        onDismissRememberDelayOptions = viewModel::dismissRememberDelayOptions,
        onSetRememberDelay = viewModel::setRememberDelay,
        onLexemeModalResult = { lexemeId ->
            viewModel.onLexemeModalResult(lexemeId)
        }
    )
}

@Composable
fun LeitnerReviewScreen(
    navController: SavedStateHandle? = null,
    state: LeitnerReviewState,
    uiAction: SharedFlow<LeitnerReviewUiAction>,
    onExit: () -> Unit,
    onContinueResult: (SessionResultNavType) -> Unit,
    onRememberWord: (LeitnerReviewModel?, isRemember: Boolean) -> Unit,
    onShowWordMeaning: (LexemeModalNavType) -> Unit,
    onShowWordExample: (LexemeModalNavType) -> Unit,
    onAutoPlayWordPronunciation: (LeitnerReviewModel) -> Unit,
    onPlayWordPronunciation: (LeitnerReviewModel, accent: PronunciationAccentModel) -> Unit,
    onShowRememberDelayOptions: (LeitnerReviewModel?) -> Unit,
    onDismissRememberDelayOptions: () -> Unit,
    onSetRememberDelay: (LeitnerReviewModel?, repeatAt: String) -> Unit,
    onLexemeModalResult: (lexemeId: String) -> Unit,
) {
    val shakeDetector = LocalShakeDetectorProvider.current
    // This runs on every recomposition and re-registers the handler each time. A detected shake
    // opens the report dialog with a default ReportModel.
    shakeDetector.setDataShakeDetected { showDialog ->
        showDialog(ReportModel())
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // Delivers the result left by the lexeme modal, then clears it.
    onResume(lifecycleOwner) {
        // The result is a String lexeme id stored under "LEXEME_MODAL_RESULT". A null handle or a
        // missing key delivers nothing.
        navController?.get<String>("LEXEME_MODAL_RESULT")?.let {
            onLexemeModalResult(it)
            // Removing the key after delivery stops each later resume from sending the same id to
            // onLexemeModalResult again.
            navController?.remove<String>("LEXEME_MODAL_RESULT")
        }
    }
    // Logs a screen view with a fixed name and class for analytics.
    TrackScreenViewEvent(screenName = "leitner_word_card", screenClass = "interface")
    LaunchedEffect(Unit) {
        // collect suspends for as long as the screen stays composed, and the Unit key stops
        // recompositions from restarting it. Leaving composition cancels the collection.
        uiAction.collect(ContinueToQuestionResultCollector(onContinueResult))
    }
    BaseScaffold(
        modifier = Modifier
            .background(color = MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_leitner_review"),
        topBar = {
            LeitnerReviewHeader(
                todayWordsCount = state.todayWordsCount,
                todayReadWordsCount = state.todayReadWordsCount,
                reviewProgress = state.reviewProgress,
                onExit = onExit
            )
        },
        backgroundColor = MainTheme.colors.questionBackground,
    ) { paddingValues ->
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 24.dp, bottom = 16.dp),
        ) {
            // Builds a content object from the state and the callbacks, then calls its invoke
            // inside the BoxWithConstraints scope, so it draws within the padded, full-size box.
            with(LeitnerReviewScreenContent(
                state = state,
                onAutoPlayWordPronunciation = onAutoPlayWordPronunciation,
                onPlayWordPronunciation = onPlayWordPronunciation,
                onShowWordExample = onShowWordExample,
                onShowWordMeaning = onShowWordMeaning,
                onShowRememberDelayOptions = onShowRememberDelayOptions,
                onDismissRememberDelayOptions = onDismissRememberDelayOptions,
                onSetRememberDelay = onSetRememberDelay,
                onRememberWord = onRememberWord,
            )) { invoke() }
        }

    }
}

@Composable
private fun LeitnerReviewHeader(
    todayWordsCount: Int,
    todayReadWordsCount: Int,
    reviewProgress: Float,
    onExit: () -> Unit,
) {
    // A local toggle: a visible drop-down is hidden and a hidden one is shown.
    fun switchTopBarState(state: TopBarState) {
        if (state.isVisible()) state.hide() else state.show()
    }

    // Remembered, so the drop-down's open or closed state survives recompositions driven by
    // progress or count changes.
    val topBarState = rememberTopBarState()
    ProgressiveHeader(progress = reviewProgress) {
        // Tapping anywhere in this weighted area toggles the drop-down, not only the button
        // itself. weight comes from the receiver scope that ProgressiveHeader gives its content
        // lambda.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(MainTheme.colors.whiteFlexible)
                .clickableNoRipple(
                    enabled = true,
                    onClick = { switchTopBarState(topBarState) }
                )
                .padding(horizontal = 16.dp, vertical = 4.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The drop-down's content is the read-count text, and its visibility follows
            // topBarState.
            TopBarButton(
                Modifier.background(MainTheme.colors.whiteFlexible),
                Modifier.align(Alignment.Center),
                state = topBarState,
                borderColor = MainTheme.colors.border,
                backgroundColor = Color.Transparent,
                button = ComposableSingletonsLeitnerReviewScreenKt.lambda1
            ) {
                // The argument names are crossed on purpose: the read count fills the
                // todayWordsCount slot and the day's total fills maxWordCount. With 3 of 10 words
                // read, the text shows "3 / 10".
                LeitnerReviewHeaderContent(
                    todayWordsCount = todayReadWordsCount,
                    maxWordCount = todayWordsCount
                )
            }
            // This back-arrow icon is the screen's exit and calls onExit through a delayed
            // no-ripple click. A null contentDescription leaves it unlabeled for accessibility
            // services.
            Image(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(12.dp)
                    .size(24.dp)
                    .clickableNoRippleWithDelay(enabled = true, onClick = onExit),
                painter = painterResource(id = valsalio.amooz.common.R.drawable.ic_arrow_back_black_24dp),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MainTheme.colors.icon2)
            )
        }
    }
}

/**
 * The top bar's drop-down: how many of today's words have been read, out of the day's total.
 */
@Composable
private fun LeitnerReviewHeaderContent(todayWordsCount: Int, maxWordCount: Int) {
    // Shows the raw counts with no formatting or bounds check. On a day with no words it shows "0
    // / 0".
    Text(
        text = "$todayWordsCount / $maxWordCount",
        modifier = Modifier.padding(16.dp),
        style = MainTheme.typography.faBody.copy(color = MainTheme.colors.grey1),
    )
}
