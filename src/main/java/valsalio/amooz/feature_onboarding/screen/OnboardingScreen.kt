/*
 * Drives a step-by-step onboarding flow in three layers: the first overload obtains the view model
 * through Hilt, the second binds its state and methods to plain callbacks, and the third renders
 * from that state alone. The page shown is the entry of `state.onboarding` at index `state.step`.
 * Its `contentType` and `slug` select which body component appears and which condition enables the
 * continue button. One-shot actions arrive on a `SharedFlow` and are translated into the
 * navigation callbacks, while back presses and the exit dialog are routed back to the view model.
 */
package valsalio.amooz.feature_onboarding.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.ProgressiveHeader
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_onboarding.component.OnboardingGetName
import valsalio.amooz.feature_onboarding.component.OnboardingMultipleChoice
import valsalio.amooz.feature_onboarding.component.OnboardingPlacement
import valsalio.amooz.feature_onboarding.component.OnboardingSingleChoice
import valsalio.amooz.feature_onboarding.component.OnboardingSuggestion
import valsalio.amooz.feature_onboarding.model.ChoiceModel
import valsalio.amooz.feature_onboarding.model.LevelModel
import valsalio.amooz.feature_onboarding.model.OnboardingButtonArrangementModel
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceSlugModel
import valsalio.amooz.feature_onboarding.model.OnboardingChoiceTypeModel
import valsalio.amooz.feature_onboarding.model.OnboardingContentTypeModel
import valsalio.amooz.feature_onboarding.model.OnboardingModel

/**
 * Entry point for navigation. It gets an `OnboardingViewModel` from `hiltViewModel`, which is
 * scoped to the current back stack entry or ViewModelStoreOwner, and passes it to the overload
 * below along with the unchanged callbacks.
 */
@Composable
fun OnboardingScreen(
    exitApplication: () -> Unit,
    onContinueToHome: (Int) -> Unit,
    onContinueToQuestion: (Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    val viewModel = hiltViewModel<OnboardingViewModel>()
    OnboardingScreen(
        exitApplication = exitApplication,
        onContinueToHome=onContinueToHome,
        onContinueToQuestion=onContinueToQuestion,
        onOpenCrisp=onOpenCrisp,
        onExit=onExit,
        viewModel = viewModel
    )
}

/**
 * Connects the view model to the stateless overload. State is read as Compose state, view model
 * methods are passed as function references, and navigation callbacks pass through unchanged.
 */
@Composable
fun OnboardingScreen(
    exitApplication: () -> Unit,
    onContinueToHome: (Int) -> Unit,
    onContinueToQuestion: (Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    viewModel: OnboardingViewModel
) {
    val state by rememberStateWithLifecycle(stateFlow = viewModel.state)
    val uiAction = viewModel.uiAction
    // Gives the view model the navigation exit callback. This assignment runs on every
    // recomposition, so the view model always holds the most recent lambda.
    viewModel.signOutFun = onExit

    OnboardingScreen(
        state = state,
        uiActionSharedFlow = uiAction,
        nextStep = viewModel::nextStep,
        exitApplication = exitApplication,
        onContinueToHome = onContinueToHome,
        onContinueToQuestion = onContinueToQuestion,
        onItemSelected = viewModel::onItemSelected,
        onMultiChoiceSelected = viewModel::onMultiChoiceSelected,
        onSingleChoiceSelected = viewModel::onSingleChoiceSelected,
        onNameFieldChanged = viewModel::observeNameField,
        onOpenCrisp = onOpenCrisp,
        manageExitDialog =viewModel::showExitDialog,
        onBackPressed = viewModel::onBackPressed,
        onExit = viewModel::exit
    )
}

/**
 * Stateless renderer. Everything it shows comes from `state`, and every user intent goes out
 * through the supplied lambdas, so it can be driven by fake state in previews or tests.
 */
@Composable
fun OnboardingScreen(
    state: OnboardingState,
    uiActionSharedFlow: SharedFlow<OnboardingUiAction>,
    nextStep: () -> Unit,
    exitApplication: () -> Unit,
    onContinueToHome: (Int) -> Unit,
    onContinueToQuestion: (Int) -> Unit,
    onItemSelected: (LevelModel) -> Unit,
    onMultiChoiceSelected: (ChoiceModel) -> Unit,
    onSingleChoiceSelected: (ChoiceModel?) -> Unit,
    onNameFieldChanged: (String) -> Unit,
    onOpenCrisp: () -> Unit,
    manageExitDialog: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
    onExit: () -> Unit
) {
    val controller = rememberSystemUiController()
    val useDarkIcons = MainTheme.colors.isLight
    val color = MainTheme.colors.whiteFlexible

    val snackbarState = LocalSnackBarProvider.current
    // `SideEffect` runs after each successful composition, so the system bar colors follow theme
    // changes such as switching between light and dark.
    SideEffect {
        controller.setSystemBarsColor(
            color = color,
            darkIcons = useDarkIcons
        )
    }
    // Always enabled, so the system back gesture never leaves the screen directly. `onBackPressed`
    // decides whether to go back a step or show the exit dialog.
    BackHandler(true) {
        onBackPressed()
    }
    // Keyed on `Unit`, so the collector starts once and is cancelled only when this composable
    // leaves composition. The callbacks it uses are the ones captured when it started.
    LaunchedEffect(key1 = Unit) {
        // Collecting a `SharedFlow` never completes on its own, so this suspends for the life of
        // the effect. The home route receives -1 when there is no course and the course id
        // otherwise.
        uiActionSharedFlow.collect { action ->
            when (action) {
                is OnboardingUiAction.OnContinueToHome -> onContinueToHome(-1)
                is OnboardingUiAction.OnContinueToCourse -> onContinueToHome(action.course)
                is OnboardingUiAction.OnContinueToQuestion -> onContinueToQuestion(action.selfEvaluation)
                is OnboardingUiAction.ShowSnackBar -> snackbarState.showMessage(action.data)
                // `ExitApplication` has no payload, so it is matched by equality rather than by an
                // `is` type check.
                OnboardingUiAction.ExitApplication -> {
                    exitApplication.invoke()
                }
            }
        }
    }
    // `getOrNull` returns null when the list is null or `step` is out of range. For example, step
    // 3 with three entries gives no item, so the header text is empty, the button shows the
    // default label and the body is blank.
    val item = state.onboarding?.getOrNull(state.step)
    // Local UI state, not keyed on the step. Each content branch below overwrites it during
    // composition, but a branch that does not assign it leaves the value from the previous page in
    // place.
    var enabledButton by remember { mutableStateOf(false) }

    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .fillMaxSize()
            .sentryTag("screen_onboarding"),
        topBar = {
            if (item?.slug != OnboardingChoiceSlugModel.Suggestion.type)
                ProgressiveHeader(
                    text = item?.header ?: "",
                    progress = state.percentage,
                    leadingIcon = painterResource(R.drawable.ic_arrow_back_black_24dp),
                    onLeadingClick = if (state.isBackAvailable) onBackPressed else null
                )
        },
        bottomBar = {
            RoundedButton(
                modifier = Modifier.padding(
                    horizontal = 16.dp,
                    vertical = 24.dp
                ),
                enabled = enabledButton,
                backgroundColor = MainTheme.colors.primary,
                text = item?.continueButtonLabel ?: stringResource(R.string.goOn),
                loading = state.loading
            ) {
                // Loading and the actual advance are handled by the view model. Here the click
                // only forwards the request.
                nextStep()
            }
        },
        backgroundColor = MainTheme.colors.background,
        loadingBoxState = state.loadingBoxState,
        onOpenCrisp = onOpenCrisp
    ) { innerPadding ->
        Column(modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())) {

            if (item != null) {
                // The suggestion page has neither the progress header nor this title block,
                // because `OnboardingSuggestion` receives the title itself.
                if (item.slug != OnboardingChoiceSlugModel.Suggestion.type) {
                    TitleAndDescription(item)
                }
                when (item.contentType) {
                    OnboardingContentTypeModel.PLACEMENT -> {
                        valsalio.amooz.feature_onboarding.component.OnboardingPlacement(
                            model = item,
                            selectedLevel = state.selectedItem,
                            onItemSelected = onItemSelected
                        )
                        // Continue becomes available only after a level has been picked.
                        enabledButton = state.selectedItem != null
                    }
                    OnboardingContentTypeModel.QUESTION -> {

                        // Maps the arrangement to a count: `SingleColumn` gives 1 and any other
                        // value gives 2. The single-choice list receives it as `rowCount` and the
                        // multiple-choice grid as `columns`.
                        val arrangement =
                            if (item.buttonArrangement == OnboardingButtonArrangementModel.SingleColumn) 1 else 2
                        when (item.type) {
                            OnboardingChoiceTypeModel.SingleChoiceModel -> {
                                OnboardingSingleChoice(
                                    item.choices,
                                    selectedChoice = state.selectedChoice,
                                    rowCount = arrangement,
                                    shuffle = item.shuffle,
                                    onItemSelected = onSingleChoiceSelected,
                                    item.slug
                                )
                                enabledButton = state.selectedChoice != null
                            }

                            OnboardingChoiceTypeModel.MultipleChoiceModel -> {
                                OnboardingMultipleChoice(
                                    item.choices,
                                    selectedChoices = state.selectedChoices,
                                    columns = arrangement,
                                    isEnabled = true,
                                    onMultiItemSelected = onMultiChoiceSelected,
                                    item.slug
                                )
                                // `isNullOrEmpty` treats both a null list and an empty list as no
                                // selection, so either one disables the button.
                                enabledButton =
                                    !state.selectedChoices.isNullOrEmpty()
                            }

                            else -> {}
                        }
                    }

                    OnboardingContentTypeModel.ONBOARDING_CUSTOM_PAGE -> {
                        // Slugs other than Suggestion and Name render nothing here and leave
                        // `enabledButton` as it was.
                        when (item.slug) {
                            OnboardingChoiceSlugModel.Suggestion.type -> {
                                OnboardingSuggestion(
                                    item.title,
                                    placeholder = state.subCourseDescription,
                                    label = state.courseName,
                                    value = state.subCourseName,
                                    imageUrl = state.subCourseImage,
                                    item.slug
                                )
                                // This comparison is always true inside this branch, so the
                                // suggestion page can always be continued.
                                enabledButton =
                                    item.slug == OnboardingChoiceSlugModel.Suggestion.type
                            }
                            OnboardingChoiceSlugModel.Name.type -> {
                                OnboardingGetName(
                                    nameFieldValue = state.nameFieldValue,
                                    errorMessage = state.nameFieldError,
                                    onNameFieldChanged = onNameFieldChanged,
                                    item.slug
                                )
                                // Only emptiness is checked. A non-null `nameFieldError` does not
                                // disable the button.
                                enabledButton = state.nameFieldValue.isNotEmpty()
                            }
                        }
                    }
                    // A null content type still shows the title and description, but no
                    // interactive body.
                    null -> {}
                }
            }
            // Bottom spacing so the last item is not pressed against the bottom bar while
            // scrolling.
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Visibility is driven only by `state.showExitDialog`. On confirm, the dialog is closed
        // before `onExit` runs, which in the wired overload is the view model's `exit`. Dismiss
        // only closes the dialog.
        if (state.showExitDialog) {
            CustomAlertDialog(
                title = stringResource(R.string.exitOnboardingTitle),
                description = stringResource(R.string.exitONboardingQuizDescription),
                confirmText = stringResource(R.string.cancel_registration),
                dismissText = stringResource(R.string.continue_registration),
                confirmColor = MainTheme.colors.error,
                onConfirm = {
                    manageExitDialog(false)
                    onExit()
                },
                onDismiss = {
                    manageExitDialog(false)
                }
            )
        }
    }
}

@Composable
fun ColumnScope.TitleAndDescription(item: OnboardingModel) {
    // Title and description are each optional. The 8dp gap is added only when a description is
    // present, so a title-only page has no trailing space.
    Spacer(modifier = Modifier.height(16.dp))
    item.title?.let {
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.grey1,
                textDirection = TextDirection.ContentOrRtl
            ),
        )
    }

    item.description?.let {
        Spacer(modifier = Modifier.height(8.dp))
        // `ContentOrRtl` takes the direction from the text's first strong character and falls back
        // to right-to-left.
        Text(
            text = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textDirection = TextDirection.ContentOrRtl
            ),
        )
    }
}
