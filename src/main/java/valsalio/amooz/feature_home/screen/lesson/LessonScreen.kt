/*
 * Builds the home lesson screen in three layered overloads: the first gets a LessonViewModel from
 * Hilt, the second wires that view model's state, one-shot actions and saved-state results to
 * navigation callbacks, and the third draws stateless UI from a LessonState and a SharedFlow of
 * LessonUiAction. Results that other destinations leave in the SavedStateHandle are read on resume
 * or in effects and then removed, so each is handled once. The stateless overload shows either a
 * LazyColumn of lesson headers, opener exams and sessions, or a sub-course slider. Around that
 * content it adds a jump-to-active-item button, download dialogs and back or exit handling. A
 * shared showRipple flag is set after a ScrollToLesson scroll and read by the header and session
 * rows to mark the searched item.
 */
package valsalio.amooz.feature_home.screen.lesson

import androidx.compose.runtime.MutableState
import valsalio.amooz.common.extension.iif
import valsalio.amooz.feature_home.component.LessonHeader
import valsalio.amooz.feature_home.component.StarterExam
import valsalio.amooz.feature_home.component.SessionRow
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.component.ExitConfirmation
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.compose.LocalNavBarVisibilityProvider
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.AiChatNavType
import valsalio.amooz.common.navigation.navType.MediacastNavType
import valsalio.amooz.common.navigation.navType.PreviewToLessonNavType
import valsalio.amooz.common.navigation.navType.QuestionsNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.StoryNavType
import valsalio.amooz.common.navigation.navType.TipNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.feature_home.component.CourseLoading
import valsalio.amooz.feature_home.component.HomeHeader
import valsalio.amooz.feature_home.component.SubCourseHeader
import valsalio.amooz.feature_home.component.SubCourseSlider
import valsalio.amooz.feature_home.mapper.toSubCourseCardModel
import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_home.model.LessonModel
import valsalio.amooz.feature_home.model.SessionKnowledgeState
import valsalio.amooz.feature_home.model.SessionModel
import valsalio.amooz.feature_home.model.TopBarAction
import valsalio.amooz.feature_tool_tip.ui.TopBarState
import valsalio.amooz.feature_tool_tip.ui.rememberTopBarState

/**
 * Entry point for navigation graphs: it takes only callbacks and the optional SavedStateHandle and
 * supplies the view model itself, so callers never build a LessonViewModel.
 */
@Composable
fun LessonScreen(
    handle: SavedStateHandle? = null,
    onSelectCourse: () -> Unit,
    onOpenExplore: () -> Unit,
    onChangeCourse: () -> Unit,
    onClickTipsItem: (TipNavType) -> Unit,
    onClickQuestionItem: (QuestionsNavType) -> Unit,
    onClickStoryItem: (StoryNavType) -> Unit,
    onClickMediacastItem: (MediacastNavType) -> Unit,
    onClickAichatItem: (AiChatNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenerExamStarter: (Int) -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToStore: () -> Unit,
    onNavigateUnSafeDirectPurchase: () -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onStreakClicked: () -> Unit,
    openShopping: (ShoppingNavType) -> Unit,
    onNavigateToLeitner: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // hiltViewModel returns the view model held by the current ViewModelStoreOwner, so it survives
    // recomposition and configuration changes for as long as that owner lives.
    val viewModel: LessonViewModel = hiltViewModel()
    // The view model goes by name and the rest by position, so the argument order here must match
    // the second overload's parameter order exactly.
    LessonScreen(
        viewModel = viewModel,
        handle,
        onSelectCourse,
        onOpenExplore,
        onChangeCourse,
        onClickTipsItem,
        onClickQuestionItem,
        onClickStoryItem,
        onClickMediacastItem,
        onClickAichatItem,
        onOpenCrisp,
        onOpenerExamStarter,
        onNavigateToOnboarding,
        onNavigateToStore,
        onNavigateUnSafeDirectPurchase,
        onOpenShopping,
        onStreakClicked,
        openShopping,
        onNavigateToLeitner,
        onReport,
    )
}

/**
 * Connects the view model to the UI: it turns state into the stateless overload's inputs, maps UI
 * callbacks to view model calls, and consumes results that other screens pass back through the
 * handle.
 */
@Composable
fun LessonScreen(
    viewModel: LessonViewModel,
    handle: SavedStateHandle?,
    onSelectCourse: () -> Unit,
    onOpenExplore: () -> Unit,
    onChangeCourse: () -> Unit,
    onClickTipsItem: (TipNavType) -> Unit,
    onClickQuestionItem: (QuestionsNavType) -> Unit,
    onClickStoryItem: (StoryNavType) -> Unit,
    onClickMediacastItem: (MediacastNavType) -> Unit,
    onClickAichatItem: (AiChatNavType) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenerExamStarter: (Int) -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToStore: () -> Unit,
    onNavigateUnSafeDirectPurchase: () -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onStreakClicked: () -> Unit,
    openShopping: (ShoppingNavType) -> Unit,
    onNavigateToLeitner: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {

    val state by
        viewModel.state.rememberStateWithLifecycle()
    val uiAction = viewModel.uiAction

    // Keyed on courseLoaded, so the check runs once when loading finishes; a loaded state with no
    // selected course sends the user to explore to pick one.
    LaunchedEffect(state.courseLoaded) {
        if (state.courseLoaded && state.selectedCourse == null) {
            onOpenExplore()
        }
    }

    // Remembered against the six forwarding callbacks, so the lambda is rebuilt only when one of
    // them changes rather than on every recomposition.
    val navigation = remember(
        onClickTipsItem,
        onClickQuestionItem,
        onClickStoryItem,
        onOpenShopping,
        onClickMediacastItem,
        onClickAichatItem
    ) {
        { uiAction: LessonUiAction ->
            when (uiAction) {
                is LessonUiAction.OpenShopping -> {
                    onOpenShopping(uiAction.shoppingNavType)
                }

                is LessonUiAction.OpenAIChat -> {
                    onClickAichatItem(uiAction.args)
                }

                is LessonUiAction.OpenStory -> {
                    onClickStoryItem(uiAction.args)
                }

                is LessonUiAction.OpenTips -> {
                    onClickTipsItem(uiAction.args)
                }

                is LessonUiAction.OpenQuestion -> {
                    onClickQuestionItem(uiAction.args)
                }

                is LessonUiAction.OpenMediaCast -> {
                    onClickMediacastItem(uiAction.args)
                }

                // These branches do nothing here; the collector in the stateless overload handles
                // them, and the when must still list every case to stay exhaustive.
                LessonUiAction.None -> Unit
                LessonUiAction.ChangeCourse -> {}
                LessonUiAction.NavigateToOnboarding -> {}
                is LessonUiAction.OpenerExamStarter -> Unit
                is LessonUiAction.ScrollToLesson -> {}
                is LessonUiAction.ShowSnackBar -> {}
            }
        }
    }
    // Reassigned on every recomposition, so the view model always holds the lambda built from the
    // latest callbacks.
    viewModel.navigationer = navigation

    // Everything in this block needs a handle; with the default null nothing below runs and
    // returned results are ignored.
    handle?.let {
        // Each of these three keys holds a nullable flag; null means no result is pending.
        val nextSession = handle.getStateFlow<Boolean?>("next_session", null)
        val sessionDone = handle.getStateFlow<Boolean?>("session_done", null)
        val backToLeitner = handle.getStateFlow<Boolean?>("back_to_leitner", null)

        onResume(LocalLifecycleOwner.current) {
            // The id is passed on first and the key removed after, so a later resume does not
            // start the same opener exam a second time.
            handle.get<Int?>("confirm_opener_exam")?.let { courseId ->
                viewModel.onConfirmOpenExam(courseId)
                handle.remove<Int?>("confirm_opener_exam")
            }
            if (handle.get<Boolean?>("is_from_onboarding") == true) {
                // The course id is read before both keys are removed, because once they are
                // removed it can no longer be read; a missing id reaches the view model as null.
                val courseId = handle.get<Int?>("startCourse")
                handle.remove<Boolean?>("is_from_onboarding")
                handle.remove<Int?>("startCourse")
                viewModel.onResumeFromOnboarding(courseId)
            }
        }

        // Keyed on the flow object, so the effect reads its value once when it launches; only an
        // explicit true moves on to the next session.
        LaunchedEffect(nextSession) {
            if (nextSession.value == true) {
                handle.remove<Boolean?>("next_session")
                viewModel.navigateToNextSession()
            }
        }

        LaunchedEffect(sessionDone) {
            // Unlike the other flags, both true and false count here, and the Boolean goes
            // straight to navigateToNextCourse; only null is skipped.
            if (sessionDone.value != null) {
                handle.remove<Boolean?>("session_done")
                viewModel.navigateToNextCourse(sessionDone.value)
                // The searched-session selection is cleared after navigation starts, so the ripple
                // does not mark an old search target when the user comes back.
                viewModel.deselectSearchedSession()
            }
        }

        // Only true triggers; the key is removed first so that a later launch of this effect does
        // not open Leitner again.
        LaunchedEffect(backToLeitner) {
            if (backToLeitner.value == true) {
                handle.remove<Boolean?>("back_to_leitner")
                onNavigateToLeitner()
            }
        }

        // A second resume hook for payment and preview results; each value goes to the view model
        // before its key is removed, which gives one delivery per result.
        onResume(LocalLifecycleOwner.current) {
            handle.get<String?>("PAYMENT_RESULT")?.let {
                viewModel.onReturnPaymentResult(it)
                handle.remove<String?>("PAYMENT_RESULT")
            }

            handle.get<PreviewToLessonNavType?>("backstack_preview")?.let {
                viewModel.onReturnSelectedLesson(it)
                handle.remove<PreviewToLessonNavType?>("backstack_preview")
            }
        }

    }

    // Keyed on Unit, so the general settings load once each time this overload enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.getGeneralSetting()
    }

    LessonScreen(
        state = state,
        uiActionSharedFlow = uiAction,
        onChangeCourse = onOpenExplore,
        onClickTipsItem = onClickTipsItem,
        onOpenLessonTip = { lesson, isTip ->
            viewModel.onOpenLessonTip(lesson, isTip)
        },
        onClickQuestionItem = onClickQuestionItem,
        onClickStoryItem = onClickStoryItem,
        onClickMediacastItem = onClickMediacastItem,
        onClickAichatItem = onClickAichatItem,
        onLoadingRetryClick = {
            viewModel.getData()
        },
        onOpenCrisp = onOpenCrisp,
        onOpenerExamStarter = onOpenerExamStarter,
        onNavigateToOnboarding = onNavigateToOnboarding,
        onNavigateToStore = onNavigateToStore,
        onNavigateUnSafeDirectPurchase = onNavigateUnSafeDirectPurchase,
        onOpenShopping = onOpenShopping,
        navigateToSession = { lesson, session, examMode ->
            viewModel.navigateToSession(lesson, session, examMode)
        },
        onDownloadLessonResource = {
            viewModel.onDownloadLessonResource(it)
        },
        onDeleteLessonResources = {
            viewModel.deleteLessonDownloadedResource()
        },
        onCancelLessonDownloads = {
            viewModel.cancelLessonResourceDownload()
        },
        onSelectSubCourseRequest = {
            viewModel.onSelectSubCourseRequest()
        },
        setCourseLastProgress = {
            viewModel.setCourseLastProgress(it)
        },
        selectNewSubCourse = {
            viewModel.selectNewSubCourse(it)
        },
        onStreakClicked = {
            viewModel.onStreakClicked()
            onStreakClicked()
        },
        onDismissDialog = {
            viewModel.onDismissDialog()
        },
        onBackHandler = {
            viewModel.onBackHandler()
        },
        updateRefillTime = {
            viewModel.updateRefillTime()
        },
        openShopping = openShopping,
        getShoppingNavType = { topBarAction ->
            viewModel.getShoppingNavType(topBarAction)
        },
        onReport = onReport
    )
}

/**
 * Stateless screen: everything it shows comes from state, and every user action leaves through a
 * callback, so it can be previewed or tested with fake values.
 */
@Composable
fun LessonScreen(
    state: LessonState,
    uiActionSharedFlow: SharedFlow<LessonUiAction>,
    onChangeCourse: () -> Unit,
    onClickTipsItem: (TipNavType) -> Unit,
    onOpenLessonTip: (LessonModel, Boolean) -> Unit,
    onClickQuestionItem: (QuestionsNavType) -> Unit,
    onClickStoryItem: (StoryNavType) -> Unit,
    onClickMediacastItem: (MediacastNavType) -> Unit,
    onClickAichatItem: (AiChatNavType) -> Unit,
    onLoadingRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenerExamStarter: (Int) -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToStore: () -> Unit,
    onNavigateUnSafeDirectPurchase: () -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    navigateToSession: (LessonModel, SessionModel, Boolean) -> Unit,
    onDownloadLessonResource: (LessonModel) -> Unit,
    onDeleteLessonResources: () -> Unit,
    onCancelLessonDownloads: () -> Unit,
    onSelectSubCourseRequest: () -> Unit,
    setCourseLastProgress: (Int) -> Unit,
    selectNewSubCourse: (Int) -> Unit,
    onStreakClicked: () -> Unit,
    onDismissDialog: () -> Unit,
    onBackHandler: () -> Unit,
    updateRefillTime: () -> Unit,
    openShopping: (ShoppingNavType) -> Unit,
    getShoppingNavType: (TopBarAction) -> ShoppingNavType,
    onReport: (ReportModel) -> Unit,
) {

    // List state is held here so that the action collector and the jump button scroll the same
    // LazyColumn.
    val lazyColumnState = rememberLazyListState()
    val systemUiController = rememberSystemUiController()
    val isLight = MainTheme.colors.isLight
    val primaryColor = MainTheme.colors.whiteFlexible
    val snackBar = LocalSnackBarProvider.current
    // May be null when the context is not an Activity; the exit action below calls finish through
    // a safe call and does nothing then.
    val activity = LocalContext.current.getActivity()
    val visibility = LocalNavBarVisibilityProvider.current
    // Shared mutable flag: ScrollToLesson sets it to true, the rows read it to decide on
    // highlighting, and the rows' hide actions receive it.
    val showRipple = remember { mutableStateOf(false) }

    TrackScreenViewEvent("home", "top_view")

    LaunchedEffect(Unit) {
        // Collection runs for as long as this composable stays composed, since the effect key is
        // Unit; each emission is handled in order, one at a time.
        uiActionSharedFlow.collect {
            when (it) {
                is LessonUiAction.OpenStory -> onClickStoryItem(it.args)
                is LessonUiAction.ShowSnackBar -> {
                    snackBar.showMessage(it.data)
                }

                is LessonUiAction.OpenTips -> {
                    onClickTipsItem(it.args)
                }

                is LessonUiAction.OpenAIChat -> {
                    onClickAichatItem(it.args)
                }

                is LessonUiAction.OpenMediaCast -> {
                    onClickMediacastItem(it.args)
                }

                is LessonUiAction.OpenQuestion -> {
                    onClickQuestionItem(it.args)
                }

                is LessonUiAction.OpenShopping -> {
                    onOpenShopping(it.shoppingNavType)
                }

                is LessonUiAction.OpenerExamStarter -> {
                    // A null lessonId makes this a no-op, so the exam starter callback only ever
                    // gets a real id.
                    it.lessonId?.let(onOpenerExamStarter)
                }

                is LessonUiAction.ScrollToLesson -> {
                    // animateScrollToItem suspends until the scroll ends, so the ripple flag is
                    // set only once the target row is on screen; the index refers to LazyColumn
                    // items, which include headers and exam rows.
                    lazyColumnState.animateScrollToItem(it.index)
                    showRipple.value = true
                }

                LessonUiAction.ChangeCourse -> {
                    onChangeCourse()
                }

                LessonUiAction.NavigateToOnboarding -> {
                    onNavigateToOnboarding()
                }

                LessonUiAction.None -> Unit
            }
        }
    }

    // SideEffect runs after every successful composition, so the bar colors are applied again
    // whenever the theme's light flag or surface color changes.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent, isLight)
        systemUiController.setNavigationBarColor(primaryColor, isLight)
    }

    // The shake handler receives a function and calls it with a default ReportModel, so a shake
    // produces a report without any screen-specific data.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(
            ReportModel()
        )
    }
    // While the onboarding course loads, only the loading view is drawn and the early return skips
    // everything below, including the effects and the scaffold.
    if (state.isOnboardingCourseLoading) {
        CourseLoading()
        return
    }

    LaunchedEffect(state.isOnboardingCourseLoading) {
        // Composed only after the early return above is passed, when the onboarding course isn't
        // loading, so the bottom bar is shown here.
        visibility.setBottomBarState(!state.isOnboardingCourseLoading)
    }

    val topBarState = rememberTopBarState()

    // Keyed on the visibility Boolean, so refill time is refreshed each time the top bar opens,
    // not while it stays open or when it closes.
    LaunchedEffect(topBarState.isVisible()) {
        if (topBarState.isVisible()) {
            updateRefillTime()
        }
    }

    // The navigation bar inset is only kept clear while the error box is shown
    val isErrorState = state.loadingState == LoadingBoxState.Error
    // The inset is converted from pixels to dp and 16dp is added on top; for example, a 48px bar
    // at density 2 gives 24dp plus 16dp, which is 40dp.
    val errorBottomPadding =
        WindowInsets.navigationBars.getBottom(LocalDensity.current).pxToDp() + 16.dp

    BaseScaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .padding(WindowInsets.statusBars.asPaddingValues())
            .padding(bottom = if (isErrorState) errorBottomPadding else 0.dp)
            .sentryTag("screen_home"),
        topBar = {
            Column {
                // HomeHeader gets all counters straight from state; the energy display is hidden
                // when energy isn't active for the current course.
                HomeHeader(
                    onCourseClicked = onChangeCourse,
                    gemCount = state.userGemCount,
                    onGemClicked = {
                        if (state.isDirectPurchaseSafe) {
                            onNavigateToStore()
                        } else {
                            onNavigateUnSafeDirectPurchase()
                        }
                    },
                    streakDays = state.streakDays,
                    streakBadge = state.showStreakBadge,
                    streakEnabled = state.streakEnabled,
                    onStreakClicked = onStreakClicked,
                    energyModel = state.energyModel,
                    topBarState = topBarState,
                    topBarAction = {
                        topBarState.hide()
                        openShopping(getShoppingNavType(it))
                    },
                    isEnergyVisible = state.isEnergyActiveForCurrentCourse,
                    leadingText = state.parentTitle.orEmpty()
                )
                // The sub-course header needs all three: sub-courses exist, the slider isn't
                // showing, and loading has succeeded, so it never shows over an error or a loading
                // box.
                if (state.haveSubCourses && !state.isSelectSubCourseMode && state.loadingState == LoadingBoxState.Success) {
                    SubCourseHeader(
                        title = state.selectedCourse?.title.orEmpty(),
                        subtitle = state.courseContentCompletionTitle,
                        progress = state.courseContentCompletionProgress,
                        onClickAction = onSelectSubCourseRequest,
                    )
                }
            }
        },
        loadingBoxState = state.loadingState,
        onRetryClick = onLoadingRetryClick,
        onOpenCrisp = onOpenCrisp,
        bottomSheetDialog = LessonScreenBottomSheet(
            state.noEnergyBottomSheetState,
            state.energyModel,
            state.userGemCount,
            topBarState
        ),
    ) {
        // Select mode replaces the lesson list with the slider; the two are never on screen
        // together.
        if (!state.isSelectSubCourseMode) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MainTheme.colors.whiteFlexible)
            ) {
                LazyColumn(
                    modifier = Modifier.testTag("LESSON_ITEMS"),
                    state = lazyColumnState,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each lesson adds one header item, an opener exam item when needed, then its
                    // sessions, so LazyColumn indices do not match lesson or session indices.
                    state.allLessons.forEachIndexed { index, lesson ->
                        item(key = "header" + lesson.id) {
                            LessonHeaderItem(
                                index = index,
                                lesson = lesson,
                                state = state,
                                showRipple = showRipple,
                                onDownloadLessonResource = onDownloadLessonResource,
                                onOpenLessonTip = onOpenLessonTip,
                            )
                        }
                        // The opener exam row shows only while the exam exists and is not yet
                        // PASSED, and it has no key, so its position decides its identity.
                        if (lesson.openerExam != null && lesson.openerExam.knowledgeState != SessionKnowledgeState.PASSED) {
                            item {
                                OpenerExamItem(
                                    lesson = lesson,
                                    state = state,
                                    navigateToSession = navigateToSession,
                                )
                            }
                        }
                        itemsIndexed(
                            items = lesson.sessions,
                            key = { _, item -> "${lesson.id}-${item.id}" }
                        ) { sessionIndex, session ->
                            SessionItem(
                                index = sessionIndex,
                                session = session,
                                sessions = lesson.sessions,
                                lesson = lesson,
                                state = state,
                                showRipple = showRipple,
                                onReport = onReport,
                                navigateToSession = navigateToSession,
                            )
                        }
                    }
                    // The trailing spacer takes the navigation bar's height, so the last session
                    // can scroll clear of the system bar.
                    item {
                        Spacer(modifier = Modifier.navigationBarsPadding())
                    }
                }
                // Added after the list inside the same Box, so it is drawn on top of the list and
                // can use BoxScope alignment.
                FloatingActionButtonWithAnimation(
                    lazyColumnState,
                    state.lastActiveItemIndex,
                    state.negativeScrollPosition
                )
            }
        } else {
            // The 56dp bottom padding keeps the slider's content clear of whatever sits at the
            // bottom of the scaffold.
            SubCourseSlider(
                Modifier
                    .padding(bottom = 56.dp)
                    .sentryTag("screen_subcourse_slider"),
                state.allCourses.toSubCourseCardModel(),
                state.activeCourse?.toSubCourseCardModel(),
                setCourseLastProgress,
                selectNewSubCourse
            )
        }

        // The cancel and delete dialogs each depend only on their own content flag, and a tap
        // outside won't close them; dismissing goes through onDismissDialog.
        if (state.downloadCancelDialogContent.isVisible) {
            CustomAlertDialog(
                modifier = Modifier.sentryTag("component_dialog_cancel_lesson_download"),
                title = stringResource(R.string.download_cancel_title),
                description = stringResource(R.string.download_cancel_description),
                properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnClickOutside = false),
                confirmText = stringResource(R.string.download_cancel_confirm),
                dismissText = stringResource(R.string.download_cancel_continue),
                confirmColor = MainTheme.colors.error,
                onConfirm = { onCancelLessonDownloads() },
                onDismiss = onDismissDialog,
            )
        }

        if (state.downloadDeleteDialogContent.isVisible) {
            CustomAlertDialog(
                modifier = Modifier.sentryTag("component_dialog_remove_lesson_download"),
                title = stringResource(R.string.download_delete_title),
                description = stringResource(R.string.download_delete_description),
                properties = DialogProperties(usePlatformDefaultWidth = false, dismissOnClickOutside = false),
                confirmText = stringResource(R.string.download_delete_confirm),
                dismissText = stringResource(R.string.download_delete_continue),
                confirmColor = MainTheme.colors.error,
                onConfirm = { onDeleteLessonResources() },
                onDismiss = onDismissDialog,
            )
        }

        // ShowExitConfirmation is a BoxScope extension that aligns to the bottom, so it needs a
        // full-size Box to sit at the screen's bottom edge.
        Box(modifier = Modifier.fillMaxSize()) {
            ShowExitConfirmation(
                state.isSelectSubCourseMode,
                state.needToShowSubCourseList,
                state.generalSetting?.exitWarningEnabled ?: true,
                onBackHandler,
                { activity?.finish() }
            )
        }
    }
}

/**
 * Not a composable itself: it returns a composable lambda for the scaffold to call, so the
 * coroutine scope is remembered inside the sheet's own composition.
 */
fun LessonScreenBottomSheet(
    noEnergyBottomSheetState: BottomSheetDialogState,
    energyModel: EnergyModel?,
    userGemCount: Int,
    topBarState: TopBarState,
): @Composable () -> Unit = {
    val scope = rememberCoroutineScope()
    BottomSheetDialog(noEnergyBottomSheetState) {
        // The content builder returns a composable function, and the trailing call runs it inside
        // the sheet.
        LessonScreenBottomSheetContent(
            energyModel = energyModel,
            userGemCount = userGemCount,
            scope = scope,
            noEnergyBottomSheetState = noEnergyBottomSheetState,
            topBarState = topBarState,
        )()
    }
}

/**
 * Jump-to-active button: it stays visible while the last active item is off screen, and a tap
 * scrolls the list back to that item.
 */
@Composable
fun BoxScope.FloatingActionButtonWithAnimation(
    listState: LazyListState,
    lastActiveItemIndex: Int,
    negativeScrollPosition: Int,
) {

    // derivedStateOf keeps scrolling within one item from causing recomposition; only a change of
    // first visible index is passed on.
    val firstVisibleItemIndex = remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }

    // Read straight from layoutInfo, so this recomposes with every layout pass; -1 when nothing is
    // visible.
    val lastVisibleItemIndex =
        listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

    // True while the last active item is already on screen
    val isInArea = lastActiveItemIndex in (firstVisibleItemIndex.value + 1)..lastVisibleItemIndex

    // Holds the target angle only; each tap adds a full turn and the animation below eases toward
    // it.
    val rotation = remember { mutableStateOf(0f) }

    val scope = rememberCoroutineScope()

    AnimatedVisibility(
        visible = !isInArea,
        modifier = Modifier
            .align(Alignment.BottomStart)
            .padding(start = 16.dp, bottom = 80.dp),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Card(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(16.dp))
                .shadow(
                    elevation = 3.dp,
                    shape = MainTheme.shapes.round10,
                    spotColor = Color(0x29000000)
                )
                .clickableNoRipple {
                    // The spin target goes up before the scroll launches, so the icon turns while
                    // the list scrolls.
                    rotation.value += 360f
                    scope.launch {
                        // negativeScrollPosition is passed as the scroll offset, which puts the
                        // target item at that offset from the top of the viewport.
                        listState.animateScrollToItem(
                            index = lastActiveItemIndex,
                            scrollOffset = negativeScrollPosition
                        )
                    }
                },
            backgroundColor = MainTheme.colors.primary,
        ) {
            val animatedRotation by animateFloatAsState(
                targetValue = rotation.value,
                label = ""
            )
            Icon(
                modifier = Modifier.rotate(
                    if (firstVisibleItemIndex.value > lastActiveItemIndex) animatedRotation + 180f
                    else animatedRotation
                ),
                imageVector = Icons.Default.MyLocation,
                tint = MainTheme.colors.whiteFix,
                contentDescription = null
            )
        }
    }
}

/**
 * Picks one of two back behaviors: in sub-course select mode with no list to show, back goes to
 * onBackHandler; otherwise ExitConfirmation takes it.
 */
@Composable
fun BoxScope.ShowExitConfirmation(
    isSelectSubCourseMode: Boolean,
    needToShowSubCourseList: Boolean,
    exitWarningEnabled: Boolean,
    onBackHandler: () -> Unit,
    action: () -> Unit,
) {
    if (isSelectSubCourseMode && !needToShowSubCourseList) {
        BackHandler(
            onBack = onBackHandler
        )
    } else {
        ExitConfirmation(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp)
                .padding(bottom = 80.dp),
            exitWarningEnabled,
            action
        )
    }
}

// The rows of the lesson list: a lesson header, its opener exam and its sessions.
@Composable
private fun LessonHeaderItem(
    index: Int,
    lesson: LessonModel,
    state: LessonState,
    showRipple: MutableState<Boolean>,
    onDownloadLessonResource: (LessonModel) -> Unit,
    onOpenLessonTip: (LessonModel, Boolean) -> Unit,
) {
    // The ripple needs no sessionId, this lesson as the searched lessonId and the shared flag set.
    // Every header except the first gets top spacing, and the header shows a one-based number.
    LessonHeader(
        modifier = Modifier.iif(index > 0) { padding(top = 24.dp) },
        lesson = lesson,
        enabled = state.sessionId == null && state.lessonId == lesson.id && showRipple.value,
        lessonNumber = index + 1,
        isLoading = state.loadingLessonId == lesson.id,
        onItemClick = HideRippleAction(showRipple),
        onDownloadResource = { onDownloadLessonResource(lesson) },
        onOpenLessonTip = onOpenLessonTip,
        onClick = {},
    )
}

@Composable
private fun OpenerExamItem(
    lesson: LessonModel,
    state: LessonState,
    navigateToSession: (LessonModel, SessionModel, Boolean) -> Unit,
) {
    // The null check is repeated because the caller's check does not carry over to a smart cast
    // here; without an exam nothing is drawn.
    val openerExam = lesson.openerExam ?: return
    StarterExam(
        modifier = Modifier.padding(16.dp),
        loading = state.loadingSessionId == openerExam.id,
        onClick = { showBottomAnimation -> navigateToSession(lesson, openerExam, showBottomAnimation) },
    )
}

@Composable
private fun SessionItem(
    index: Int,
    session: SessionModel,
    sessions: List<SessionModel>,
    lesson: LessonModel,
    state: LessonState,
    showRipple: MutableState<Boolean>,
    onReport: (ReportModel) -> Unit,
    navigateToSession: (LessonModel, SessionModel, Boolean) -> Unit,
) {
    // Only the searched session pulses while the ripple flag is set; a null loading id never marks
    // a row as loading. The report button shows outside production builds.
    SessionRow(
        model = session,
        selectedId = if (showRipple.value) state.sessionId else null,
        isLoading = state.loadingSessionId != null && session.id == state.loadingSessionId,
        showReport = !state.isProduction,
        onDismiss = HideRippleAction(showRipple),
        onReport = SessionReportAction(onReport, session),
        onClick = NavigateToSessionAction(navigateToSession, lesson, session),
    )
}
