/*
 * Two QuestionsScreen overloads wire the question screen together. The first gets a
 * QuestionScreenViewModel from Hilt and delegates to the second. The second reads the view model's
 * state, takes any payment result left in the SavedStateHandle each time the screen resumes, and
 * turns view model methods into remembered lambdas. It then passes those lambdas, the state, the
 * event stream, the media controllers and the caller's navigation callbacks to the QuestionsScreen
 * overload that takes state and uiEvent.
 */
package valsalio.amooz.feature_question.screen.questions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.AIResponseReviewType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.feature_aichat.component.RecordingStatus
import valsalio.amooz.feature_question.model.QuestionChoiceModel
import valsalio.amooz.feature_shared.component.sentence.model.SelectableOption

// Entry composable: obtains the screen's view model from the current owner and then hands
// everything to the overload that takes the view model.
@Composable
fun QuestionsScreen(
    handle: SavedStateHandle,
    onContinueQuestion:() -> Unit,
    onContinueOnboarding:() -> Unit,
    onContinueResult:(navArg: SessionResultNavType) -> Unit,
    onContinueReviewQuestions:() -> Unit,
    onExit:() -> Unit,
    onOpenShopping: (NavArg: ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onNavigateToAIResponseReview: (argument: AIResponseReviewType) -> Unit,
    onBackToOnboarding: () -> Unit,
    onLeadingClick: (TipNavType) -> Unit,
    onReport: (title: ReportModel) -> Unit,
) {
    // hiltViewModel scopes the instance to the nearest ViewModelStoreOwner, so recompositions and
    // configuration changes get back the same view model while that owner lives.
    val viewModel = hiltViewModel<QuestionScreenViewModel>()
    // The non-null handle goes into a nullable parameter; the overload below checks for null
    // before every use of it.
    QuestionsScreen(
        viewModel = viewModel,
        savedStateHandle = handle,
        onContinueQuestion = onContinueQuestion,
        onContinueOnboarding = onContinueOnboarding,
        onContinueResult = onContinueResult,
        onContinueReviewQuestions = onContinueReviewQuestions,
        onExit = onExit,
        onOpenShopping = onOpenShopping,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onNavigateToAIResponseReview = onNavigateToAIResponseReview,
        onBackToOnboarding = onBackToOnboarding,
        onLeadingClick = onLeadingClick,
        onReport = onReport,
    )
}

// Connects the view model's state, events and callbacks to the question UI.
@Composable
fun QuestionsScreen(
    viewModel: QuestionScreenViewModel,
    savedStateHandle: SavedStateHandle?,
    onContinueQuestion: () -> Unit,
    onContinueOnboarding: () -> Unit,
    onContinueResult: (SessionResultNavType) -> Unit,
    onContinueReviewQuestions: () -> Unit,
    onExit: () -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onNavigateToUnSafeDirectPurchase: () -> Unit,
    onNavigateToAIResponseReview: (AIResponseReviewType) -> Unit,
    onBackToOnboarding: () -> Unit,
    onLeadingClick: (TipNavType) -> Unit,
    onReport:(ReportModel)->Unit,
) {
    // Because it is read through delegation, each read of state gives the current value, and any
    // composable that reads it recomposes when that value changes.
    val state by rememberStateWithLifecycle(viewModel.state)
    // The event stream is not collected here; it goes to the UI overload unchanged.
    val uiEvent = viewModel.uiEvent
    val lifecycleOwner = LocalLifecycleOwner.current
    // Picks up a payment result handed back through the saved state and consumes it.
    onResume(lifecycleOwner) {
        // The key must match the one the writer of the payment result uses; a different spelling
        // means the result is never seen.
        savedStateHandle?.get<String>("PAYMENT_RESULT")?.let {
            viewModel.onReturnPaymentResult(it)
            // Removing the entry after handling it makes the result one-shot; without this, every
            // later resume would report the same payment result again.
            savedStateHandle.remove<String>("PAYMENT_RESULT")
        }
    }
    // Reads the delegated state once, so every use below gets the same value in this composition.
    val screenState = state
    // Each method reference would be a new function object on every recomposition; remember keyed
    // on viewModel keeps one stable instance, so the callee sees equal parameters and can skip
    // work, and a new view model rebuilds them.
    val onValueChange: (List<SelectableOption>) -> Unit = remember(viewModel) { viewModel::onValueChange }
    val onCheckResult: () -> Unit = remember(viewModel) { viewModel::checkResult }
    val onError: () -> Unit = remember(viewModel) { viewModel::onError }
    val onContinue: () -> Unit = remember(viewModel) { viewModel::onContinue }
    // The media and video controllers are read straight from the view model on each composition
    // and are not wrapped in remember.
    val mediaController = viewModel.mediaController
    val videoController = viewModel.videoController
    val onExitExam: () -> Unit = remember(viewModel) { viewModel::onExitExam }
    val showExitDialog: (Boolean) -> Unit = remember(viewModel) { viewModel::showExitDialog }
    val manageCantSpeakOrListenDialog: (Boolean) -> Unit = remember(viewModel) { viewModel::manageCantSpeakOrListenDialog }
    val onDismissCantSpeakOrListenDialog: () -> Unit = remember(viewModel) { viewModel::onDismissCantSpeakOrListenDialog }
    val playItemSound: (SelectableOption) -> Unit = remember(viewModel) { viewModel::playItemSound }
    val onSlowVoicePlayerClicked: () -> Unit = remember(viewModel) { viewModel::onSlowVoicePlayerClicked }
    val onVoicePlayerClicked: () -> Unit = remember(viewModel) { viewModel::onVoicePlayerClicked }
    val eventQuestionResourcePlayed: () -> Unit = remember(viewModel) { viewModel::eventQuestionResourcePlayed }
    val onPlayMatchItemAudio: (String) -> Unit = remember(viewModel) { viewModel::onPlayMatchItemAudio }
    val onMatchAllItemsSelected: (Int) -> Unit = remember(viewModel) { viewModel::onMatchAllItemsSelected }
    // Unlike the other handlers, this one returns a Boolean that the view model computes, so the
    // UI gets an answer back on each match selection.
    val onMatchSelected: (Boolean) -> Boolean = remember(viewModel) { viewModel::onMatchSelected }
    val onItemSelected: (QuestionChoiceModel) -> Unit = remember(viewModel) { viewModel::onItemSelected }
    val onMultiItemSelected: (QuestionChoiceModel) -> Unit = remember(viewModel) { viewModel::onMultiItemSelected }
    val onWordsUpdate: (List<String>) -> Unit = remember(viewModel) { viewModel::onWordsUpdate }
    val onCantTalk: () -> Unit = remember(viewModel) { viewModel::onCantTalk }
    val onSkip: () -> Unit = remember(viewModel) { viewModel::onSkip }
    val onAIButtonClicked: () -> Unit = remember(viewModel) {
        viewModel::onAIButtonClicked
    }
    val onCantListen: () -> Unit = remember(viewModel) { viewModel::onCantListen }
    val onOpenAppSettings: () -> Unit = remember(viewModel) { viewModel::onOpenAppSettings }
    val onWarning: () -> Unit = remember(viewModel) { viewModel::onWarning }
    val permissionNotGranted: () -> Unit = remember(viewModel) {
        viewModel::permissionNotGranted
    }
    val openPermissionDialog: () -> Unit = remember(viewModel) { viewModel::openPermissionDialog }
    val closePermissionDialog: () -> Unit = remember(viewModel) { viewModel::closePermissionDialog }
    val onSpeakTried: () -> Unit = remember(viewModel) { viewModel::onSpeakTried }
    val onRecordingStatusChanged: (RecordingStatus) -> Unit = remember(viewModel) {
        viewModel::onRecordingStatusChanged
    }
    val onTextInputChanged: (String) -> Unit = remember(viewModel) { viewModel::onTextInputChanged }
    val onNewTextInputSpell: (List<String>) -> Unit = remember(viewModel) { viewModel::onNewTextInputSpell }
    val onNewTextInput: (ImmutableList<String>) -> Unit = remember(viewModel) { viewModel::onNewTextInput }
    val onKeyBoardStateChanged: (Boolean) -> Unit = remember(viewModel) {
        viewModel::onKeyBoardStateChanged
    }
    val onScreenOnTop: (Boolean) -> Unit = remember(viewModel) { viewModel::onScreenOnTop }
    val eventQuestionHintClicked: (String?) -> Unit = remember(viewModel) { viewModel::eventQuestionHintClicked }
    // This wrapper is keyed on the callback itself, so it is rebuilt only when the caller passes a
    // different onBackToOnboarding instance.
    val onBackToOnboardingAction: () -> Unit = remember(onBackToOnboarding) { { onBackToOnboarding() } }
    // Works the same way for onContinueReviewQuestions, so the callee always gets a lambda whose
    // identity stays stable.
    val onContinueReviewAction: () -> Unit = remember(onContinueReviewQuestions) { { onContinueReviewQuestions() } }
    // Keyed on both the navigation callback and the view model, because the lambda uses both of
    // them.
    val onTipSelected: (Int?) -> Unit = remember(onLeadingClick, viewModel) {
        { index: Int? ->
            onLeadingClick(viewModel.getTipData(index))
            // The tip-opened event is recorded only after the navigation callback has been called.
            viewModel.eventQuestionTipOpened()
        }
    }
    // Several names change at this boundary: checkResult becomes onResult, showExitDialog becomes
    // manageExitDialog, eventQuestionResourcePlayed becomes eventResourcePlayed,
    // onMatchAllItemsSelected becomes onAllItemsSelected, and eventQuestionHintClicked becomes
    // onHintClicked. Most navigation callbacks pass through unchanged. The exceptions are
    // onBackToOnboarding, onContinueReviewQuestions and onLeadingClick, which arrive as the
    // remembered wrappers above.
    QuestionsScreen(
        state = screenState,
        uiEvent = uiEvent,
        onValueChange = onValueChange,
        onResult = onCheckResult,
        onContinue = onContinue,
        onError = onError,
        onExit = onExit,
        onExitExam = onExitExam,
        onBackToOnboarding = onBackToOnboardingAction,
        manageExitDialog = showExitDialog,
        manageCantSpeakOrListenDialog = manageCantSpeakOrListenDialog,
        onDismissCantSpeakOrListenDialog = onDismissCantSpeakOrListenDialog,
        playItemSound = playItemSound,
        mediaController = mediaController,
        videoController = videoController,
        onVoicePlayerClicked = onVoicePlayerClicked,
        onSlowVoicePlayerClicked = onSlowVoicePlayerClicked,
        eventResourcePlayed = eventQuestionResourcePlayed,
        onLeadingClick = onTipSelected,
        onPlayMatchItemAudio = onPlayMatchItemAudio,
        onAllItemsSelected = onMatchAllItemsSelected,
        onMatchSelected = onMatchSelected,
        onItemSelected = onItemSelected,
        onMultiItemSelected = onMultiItemSelected,
        onWordsUpdate = onWordsUpdate,
        onWarning = onWarning,
        onCantTalk = onCantTalk,
        onCantListen = onCantListen,
        onSkip = onSkip,
        onAIButtonClicked = onAIButtonClicked,
        onOpenAppSettings = onOpenAppSettings,
        onContinueQuestion = onContinueQuestion,
        onContinueOnboarding = onContinueOnboarding,
        onContinueResult = onContinueResult,
        onContinueReviewQuestions = onContinueReviewAction,
        permissionNotGranted = permissionNotGranted,
        openPermissionDialog = openPermissionDialog,
        closePermissionDialog = closePermissionDialog,
        onSpeakTried = onSpeakTried,
        onRecordingStatusChanged = onRecordingStatusChanged,
        onTextInputChanged = onTextInputChanged,
        onNewTextInputSpell = onNewTextInputSpell,
        onNewTextInput = onNewTextInput,
        onKeyBoardStateChanged = onKeyBoardStateChanged,
        onScreenOnTop = onScreenOnTop,
        onHintClicked = eventQuestionHintClicked,
        onOpenShopping = onOpenShopping,
        onNavigateToUnSafeDirectPurchase = onNavigateToUnSafeDirectPurchase,
        onNavigateToAIResponseReview = onNavigateToAIResponseReview,
        onReport = onReport,
    )
}
