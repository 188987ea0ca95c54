/*
 * Shows the course selection screen through three layered CourseScreen overloads: the first gets a
 * CourseViewModel from Hilt, the second binds that view model's state, callbacks and a payment
 * result stored in the SavedStateHandle, and the third draws the screen from a CourseState alone.
 * The view model sends one-off CourseUiAction events over a SharedFlow, and the inner overload
 * turns them into snackbars, navigation, scrolling or the shopping flow. Cards call back into the
 * view model to select or purchase a course. While no course is selected, the close button is
 * hidden and an exit confirmation is shown instead.
 */
package valsalio.amooz.feature_home.screen.course

import valsalio.amooz.feature_home.component.CourseDetail
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.SharedFlow
import valsalio.amooz.common.R as commonR
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.ExitConfirmation
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.onResume
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.CourseAccessTypeModel
import valsalio.amooz.feature_home.model.CourseModel
import valsalio.amooz.feature_home.model.CourseModelState

/**
 * Navigation entry point; it only fills the viewModel argument with hiltViewModel() and forwards
 * the rest unchanged.
 */
@Composable
fun CourseScreen(
    savedStateHandle: SavedStateHandle,
    onBack: (() -> Unit)? = null,
    onOpenCrisp: () -> Unit,
    onCourseSelected: (CourseModel) -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
) {
    CourseScreen(
        savedStateHandle = savedStateHandle,
        viewModel = hiltViewModel(),
        onBack = onBack,
        onOpenCrisp = onOpenCrisp,
        onCourseSelected = onCourseSelected,
        onOpenShopping = onOpenShopping,
    )
}

/**
 * Binds a CourseViewModel to the stateless overload, so the same UI can be driven by a view model
 * created outside Hilt.
 */
@Composable
fun CourseScreen(
    savedStateHandle: SavedStateHandle,
    viewModel: CourseViewModel,
    onBack: (() -> Unit)? = null,
    onOpenCrisp: () -> Unit,
    onCourseSelected: (CourseModel) -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
) {
    val state by rememberStateWithLifecycle(viewModel.state)
    val uiAction = viewModel.uiAction
    // Consume a pending payment result on resume and clear it from the saved state
    onResume(LocalLifecycleOwner.current, remember(savedStateHandle, viewModel) {
        {
            // Only a non-null String under this key is handled; when the key is absent, resuming
            // does nothing.
            savedStateHandle.get<String>("PAYMENT_RESULT")?.let {
                viewModel.onReturnPaymentResult(it)
                // Removing the key after handling stops a later resume from reporting the same
                // payment result again.
                savedStateHandle.remove<String>("PAYMENT_RESULT")
            }
        }
    })
    // Each view model callback is wrapped in remember(viewModel), so the same lambda instance is
    // passed on every recomposition until the view model changes.
    CourseScreen(
        state = state,
        uiAction = uiAction,
        onBack = onBack,
        onCourseSelected = onCourseSelected,
        onSelectCourse = remember(viewModel) { viewModel::onSelectCourse },
        onPurchaseCourse = remember(viewModel) { { productId -> viewModel.onPurchaseCourse(productId) } },
        onOpenShopping = onOpenShopping,
        onLoadingRetryClick = remember(viewModel) { viewModel::getData },
        onOpenCrisp = onOpenCrisp,
    )
}
/**
 * Holds no screen state of its own apart from the list scroll position; everything else comes from
 * state, and events come from uiAction.
 */
@Composable
fun CourseScreen(
    state: CourseState,
    uiAction: SharedFlow<CourseUiAction>,
    onBack: (() -> Unit)? = null,
    onCourseSelected: (CourseModel) -> Unit,
    onSelectCourse: (CourseModel) -> Unit,
    onPurchaseCourse: (courseId: Int?) -> Unit,
    onOpenShopping: (ShoppingNavType) -> Unit,
    onLoadingRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
) {
    val snackBarHostState = LocalSnackBarProvider.current
    val columnState = rememberLazyListState()
    val context = LocalContext.current
    // The activity may be null, and then the exit action below does nothing.
    val activity = context.getActivity()
    TrackScreenViewEvent(screenName = "select_course", screenClass = "top_view")
    // Keyed on uiAction, so collection restarts only when a different flow is passed, and it is
    // cancelled when the screen leaves composition. Actions are handled one at a time, so a later
    // action waits for the scroll animation of an earlier one to finish.
    LaunchedEffect(uiAction) {
        uiAction.collect { action ->
            when (action) {
                is CourseUiAction.ShowSnackBar -> {
                    snackBarHostState.showMessage(action.data)
                }

                is CourseUiAction.CourseSelected -> {
                    onCourseSelected(action.course)
                }

                is CourseUiAction.ScrollToIndex -> {
                    columnState.animateScrollToItem(action.index)
                }

                is CourseUiAction.OpenShopping -> onOpenShopping(action.shoppingNavType)
            }
        }
    }
    with(LocalShakeDetectorProvider.current) {
        // Created once with no keys, the handler calls the callback it is given with a
        // default-constructed ReportModel.
        dataShakeDetected = remember {
            {
                it(ReportModel())
            }
        }
    }

    // onBack.takeIf yields null while no course is selected, so the header's close action is only
    // enabled once a course has been chosen.
    BaseScaffold(
        loadingBoxState = state.loadingState,
        backgroundColor = MainTheme.colors.questionBackground,
        onRetryClick = onLoadingRetryClick,
        onOpenCrisp = onOpenCrisp,
        topBar = {
            SimpleHeader(
                title = stringResource(commonR.string.course_selection),
                icon = painterResource(commonR.drawable.ic_close_black_24dp),
                onActionClick = onBack.takeIf { state.selectedCourse != null },
            )
        }
    ) {
        // Any one condition is enough: for example, a course that is not ACTIVE but has the
        // FREEMIUM access type still counts as accessible and is selected directly rather than
        // purchased.
        fun isCourseAccessible(
            model: CourseModel,
        ): Boolean {
            return model.state == CourseModelState.ACTIVE ||
                    model.access_type == CourseAccessTypeModel.PREVIEW_BEFORE_PURCHASE ||
                    model.access_type == CourseAccessTypeModel.FREEMIUM
        }

        // Items are laid out in order: the selected course block (a leading item and its card)
        // when one exists, then a leading item only if allCourses is non-empty, then one card per
        // course.
        LazyColumn(
            modifier = Modifier.testTag("COURSE_ITEMS"),
            state = columnState,
            contentPadding = PaddingValues(horizontal = 16.dp,  vertical = 20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.End,
        ) {
            state.selectedCourse?.let {
                item(content = lambda1)
                item {
                    CourseScreenItem(
                        course = it,
                        accessible = isCourseAccessible(it),
                        viewState = state,
                        selectCourse = onSelectCourse,
                        onPurchaseCourse = onPurchaseCourse,
                    )
                }
            }
            if (state.allCourses.isNotEmpty()) {
                item(content = lambda2)
            }
            // Keys come from course ids, so each card's saved expanded state stays with its course
            // when the list changes. Compose requires keys to be unique, so two courses with the
            // same id would fail here.
            items(
                count = state.allCourses.size,
                key = { index -> state.allCourses[index].id },
            ) { index ->
                CourseScreenItem(
                    course = state.allCourses[index],
                    accessible = isCourseAccessible(state.allCourses[index]),
                    viewState = state,
                    selectCourse = onSelectCourse,
                    onPurchaseCourse = onPurchaseCourse,
                )
            }
        }
        // Shown only while nothing is selected. A missing generalSetting is treated as if the exit
        // warning were enabled.
        if (state.selectedCourse == null) {
            ExitConfirmation(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
                showWarning = state.generalSetting?.exitWarningEnabled ?: true,
                onExit = remember(activity) { {
                    activity?.finish()
                } }
            )
        }

    }
}

// One course card: accessible courses are chosen with the button, the others open their purchase.
@Composable
private fun CourseScreenItem(
    course: CourseModel,
    accessible: Boolean,
    viewState: CourseState,
    selectCourse: (CourseModel) -> Unit,
    onPurchaseCourse: (Int?) -> Unit,
) {
    // The initial value applies only the first time per course.id: with expandedCourseId = 5, the
    // card for course 5 starts expanded. Later changes to expandedCourseId do not reopen or close
    // a card already shown.
    var expanded by rememberSaveable(course.id) { mutableStateOf(viewState.expandedCourseId == course.id) }
    // Tapping the card only toggles expansion locally, and the progress callback is a no-op here.
    CourseDetail(
        course = course,
        expanded = expanded,
        accessible = accessible,
        setCourseLastProgress = {},
        onCardClicked = { expanded = !expanded },
        onButtonClicked = {
            if (accessible) selectCourse(course) else onPurchaseCourse(course.purchasable)
        },
    )
}
