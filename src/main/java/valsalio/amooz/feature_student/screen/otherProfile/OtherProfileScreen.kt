/*
 * Shows another student's profile in three layered overloads: the first gets a Hilt view model,
 * the second turns its lifecycle-aware state and methods into plain values and callbacks, and the
 * third draws the UI from those alone. The stateless overload collects one-off UI actions for
 * snackbars and navigation, registers a shake handler that reports the viewed user, and crossfades
 * between a full-screen avatar and the scaffolded profile. Visibility of the options menu and the
 * block dialog lives in remembered state that this screen shares with its header and body content.
 * Helpers below build the weekly comparison chart, the options menu and the block confirmation
 * dialog.
 */
package valsalio.amooz.feature_student.screen.otherProfile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import io.sentry.compose.SentryModifier.sentryTag
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import valsalio.amooz.common.R
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.component.CustomAlertDialog
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.navType.GiftNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.extension.formatDecimalSeparator
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.comparison_chart.ui.component.ChartStyle
import valsalio.amooz.comparison_chart.ui.component.CompareChart
import valsalio.amooz.feature_student.component.FullScreenAvatar
import valsalio.amooz.feature_student.model.ChartDataModel

/**
 * Navigation entry point that resolves the view model and forwards every callback unchanged to the
 * view-model overload.
 */
@Composable
fun OtherProfileScreen(
    onExit: () -> Unit,
    navigateToFollowers: (userId: Int, userName: String, isBlockedState: Boolean) -> Unit,
    navigateToFollowings: (userId: Int, userName: String, isBlockedState: Boolean) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToChat: (String) -> Unit,
    onOpenAchievements: (userId: Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenGift: (GiftNavType) -> Unit,
    onReport: (ReportModel) -> Unit
) {
    // hiltViewModel resolves against the current ViewModelStoreOwner, so recompositions reuse the
    // same instance instead of creating a new one.
    val model: OtherProfileViewModel = hiltViewModel()
    OtherProfileScreen(
        viewModel = model,
        onExit = onExit,
        navigateToFollowers = navigateToFollowers,
        navigateToFollowings = navigateToFollowings,
        onNavigateToStore = onNavigateToStore,
        onNavigateToChat = onNavigateToChat,
        onOpenAchievements = onOpenAchievements,
        onOpenCrisp = onOpenCrisp,
        onOpenGift = onOpenGift,
        onReport = onReport
    )
}


/**
 * Connects the view model to the stateless overload: state is observed with lifecycle awareness
 * and each action becomes a method reference, so the inner overload depends only on values and
 * lambdas.
 */
@Composable
fun OtherProfileScreen(
    viewModel: OtherProfileViewModel,
    onExit: () -> Unit,
    navigateToFollowers: (userId: Int, userName: String, isBlockedState: Boolean) -> Unit,
    navigateToFollowings: (userId: Int, userName: String, isBlockedState: Boolean) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToChat: (String) -> Unit,
    onOpenAchievements: (userId: Int) -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenGift: (GiftNavType) -> Unit,
    onReport: (ReportModel) -> Unit
) {
    // The returned holder is kept, not just its value, so lambdas built below can read the newest
    // state when they run.
    val state = rememberStateWithLifecycle(stateFlow = viewModel.state)
    // onOpenAchievements reads state.value at click time rather than at composition, so it always
    // sends the current userId, falling back to 0 while the id is still null; retry maps to
    // getUserIdData to reload the profile.
    return OtherProfileScreen(
        state = state.value,
        uiAction = viewModel.uiAction,
        onExit = onExit,
        navigateToFollowers = navigateToFollowers,
        navigateToFollowings = navigateToFollowings,
        onNavigateToStore = onNavigateToStore,
        onNavigateToChat = onNavigateToChat,
        followStudent = viewModel::followStudent,
        unFollowStudent = viewModel::unFollowStudent,
        blockStudent = viewModel::blockStudent,
        unBlockStudent = viewModel::unBlockStudent,
        sendMessage = viewModel::sendMessage,
        onRetryClick = viewModel::getUserIdData,
        onOpenCrisp = onOpenCrisp,
        onOpenAvatar = viewModel::openAvatar,
        onCloseAvatar = viewModel::closeAvatar,
        onOpenAchievements = { onOpenAchievements(state.value.userId ?: 0) },
        onOpenGift = onOpenGift,
        onReport = onReport
    )
}


/**
 * Stateless overload: everything it shows comes from state, and every user action leaves through
 * one of the callbacks.
 */
@Composable
fun OtherProfileScreen(
    state: OtherProfileState,
    uiAction: SharedFlow<OtherProfileUiAction>,
    onExit: () -> Unit,
    navigateToFollowers: (userId: Int, userName: String, isBlockedState: Boolean) -> Unit,
    navigateToFollowings: (userId: Int, userName: String, isBlockedState: Boolean) -> Unit,
    onNavigateToStore: (ShoppingNavType) -> Unit,
    onNavigateToChat: (String) -> Unit,
    followStudent: () -> Unit,
    unFollowStudent: () -> Unit,
    blockStudent: () -> Unit,
    unBlockStudent: () -> Unit,
    sendMessage: () -> Unit,
    onRetryClick: () -> Unit,
    onOpenCrisp: () -> Unit,
    onOpenAvatar: () -> Unit,
    onCloseAvatar: () -> Unit,
    onOpenAchievements: () -> Unit,
    onOpenGift: (GiftNavType) -> Unit,
    onReport: (ReportModel) -> Unit

) {
    // Both flags are MutableState objects handed to the header and body, so either side can open
    // or close the menu and dialog; plain remember does not keep them across activity recreation.
    val dropDownMenuVisible = remember { mutableStateOf(false) }
    val showBlockDialog = remember { mutableStateOf(false) }
    val snackBar = LocalSnackBarProvider.current
    // Scope bound to this composition and handed to the header, so work launched there is
    // cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // False when otherUserDetail is null, when profile_pic is null, or when it is an empty string.
    val haveAvatar = !state.otherUserDetail?.profile_pic.isNullOrEmpty()

    TrackScreenViewEvent("others_profile", "profile")
    // Keyed on Unit, the collector starts once when the screen enters composition and keeps
    // running until it leaves; the snackbar and navigation callbacks captured here are not
    // refreshed if later recompositions pass different ones.
    LaunchedEffect(Unit) {
        uiAction.collect(
            OtherProfileUiActionCollector(
                snackBar,
                onNavigateToStore,
                onNavigateToChat
            )
        )
    }


    // Runs on every recomposition, so the registered handler always captures the latest
    // state.userId; the detector calls it with a reporting function, which receives a ReportModel
    // marking the target as a person.
    LocalShakeDetectorProvider.current.run {
        //Report mode
        setDataShakeDetected {
            it(
                ReportModel(
                    state.userId,
                    "person"
                )
            )
        }
    }
    // Modifiers sit outside the crossfade so both branches share the same background and safe-area
    // padding; flipping state.fullScreenAvatar animates between them.
    Crossfade(
        modifier = Modifier.background(color = MainTheme.colors.whiteFlexible)
            .windowSafesPadding(),
        targetState = state.fullScreenAvatar,
        label = ""
    ) { fullScreenAvatar ->

        if (fullScreenAvatar) {
            // Read-only avatar view, since canEdit is false for another user's picture; closing
            // goes through the view model so the state flag drives the switch back.
            FullScreenAvatar(
                url = state.otherUserDetail?.profile_pic,
                canEdit = false,
                onCloseFullScreenAvatar = onCloseAvatar
            )
        } else {

            // BaseScaffold gets the loading box state and the retry and Crisp callbacks; the
            // header helper is rebuilt on each recomposition with the same shared flags and scope,
            // then rendered through Content.
            BaseScaffold(
                modifier = Modifier.sentryTag("screen_other_profile"),
                topBar = {
                    OtherProfileScreenHeaderContent(
                        state, onExit, coroutineScope, onReport, unBlockStudent, dropDownMenuVisible, showBlockDialog
                    ).Content()
                },
                backgroundColor = MainTheme.colors.background,
                loadingBoxState = state.loadingBoxState,
                onRetryClick = onRetryClick,
                onOpenCrisp = onOpenCrisp
            ) { paddingValues ->
                OtherProfileBoxContent(
                    paddingValues = paddingValues,
                    showBlockDialog = showBlockDialog,
                    blockStudent = blockStudent,
                    state = state,
                    haveAvatar = haveAvatar,
                    onOpenAvatar = onOpenAvatar,
                    navigateToFollowers = navigateToFollowers,
                    navigateToFollowings = navigateToFollowings,
                    onOpenGift = onOpenGift,
                    sendMessage = sendMessage,
                    unBlockStudent = unBlockStudent,
                    unFollowStudent = unFollowStudent,
                    followStudent = followStudent,
                    onOpenAchievements = onOpenAchievements
                )
            }
        }
    }
}

/**
 * Builds a two-series weekly chart, the signed-in user first and the viewed user second, with
 * weekday labels and weekly totals.
 */
@Composable
internal fun CompareChartX(
    userChartData: List<ChartDataModel>,
    otherUserChartData: List<ChartDataModel>,
    yourDataPerWeek: String,
    theirDataPerWeek: String,
    isPlaying: Boolean
) {
    val userChartList = ArrayList<ChartData>()
    val otherUserChartList = ArrayList<ChartData>()

    userChartData.forEach {
        // Day numbers index the localized day_of_week array with 7 wrapped to 0, so a title of 7
        // uses entry 0 and a title of 3 uses entry 3; every other title must already be a valid
        // index of that array.
        val title =
            stringArrayResource(id = R.array.day_of_week)[if (it.title == 7) 0 else it.title]
        userChartList.add(ChartData(it.data.toFloat(), title))
    }
    otherUserChartData.forEach {
        val title =
            stringArrayResource(id = R.array.day_of_week)[if (it.title == 7) 0 else it.title]
        otherUserChartList.add(ChartData(it.data.toFloat(), title))
    }

    // Totals are sums of the raw data, for example 10, 20 and 30 give 60, which is then shown as
    // "60" passed through formatDecimalSeparator.
    val yourWeeklyXp = userChartData.sumOf { it.data }
    val theirWeeklyXp = otherUserChartData.sumOf { it.data }

    // The chart is drawn only when both series have points; if either input list is empty nothing
    // is rendered.
    if (userChartList.isNotEmpty() && otherUserChartList.isNotEmpty())
        // The names, colors and data lists share one order, so grey3 always marks the signed-in
        // user's line and accent1Main the viewed user's.
        CompareChart(
            modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
            data = listOf(userChartList, otherUserChartList),
            names = listOf(
                yourDataPerWeek to yourWeeklyXp.toString()
                    .formatDecimalSeparator(),
                theirDataPerWeek to theirWeeklyXp.toString()
                    .formatDecimalSeparator()
            ),
            colors = listOf(MainTheme.colors.grey3, MainTheme.colors.accent1Main),
            animateChartLines = isPlaying,
            chartStyle = ChartStyle(
                backgroundColor = MainTheme.colors.whiteFlexible,
                shape = MainTheme.shapes.round10,
                mainTitleStyle = MainTheme.typography.faPlaceholder,
                secondaryTitleStyle = MainTheme.typography.enPlaceHolder,
                borderColor = MainTheme.colors.border,
                xAxisDrawerColor = MainTheme.colors.grey2,
                yAxisDrawerColor = MainTheme.colors.grey1
            )
        )
}

/**
 * Overflow icon with its dropdown; the parent owns visibility through dropDownMenuVisible and
 * closes it via onDismissMenu.
 */
@Composable
internal fun StudentOptionsMenu(
    dropDownMenuVisible: Boolean,
    isBlocked: Boolean,
    onDismissMenu: () -> Unit,
    onReportStudent: () -> Unit,
    onBlockStudent: () -> Unit
) {
    // The 48dp box gives a larger area around the 24dp icon and serves as the anchor the dropdown
    // opens from.
    Box(
        modifier = Modifier
            .size(48.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.ic_more_vert),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            colorFilter = ColorFilter.tint(color = MainTheme.colors.icon2)
        )
        // Local theme override because the Material DropdownMenu takes its background from the
        // surface color and its outline from the medium shape.
        MaterialTheme(
            colors = MaterialTheme.colors.copy(surface = MainTheme.colors.whiteFlexible),
            shapes = MaterialTheme.shapes.copy(medium = MainTheme.shapes.round5)
        ) {

            DropdownMenu(
                expanded = dropDownMenuVisible,
                onDismissRequest = onDismissMenu
            ) {
                // isBlocked is passed through to the items along with the report and block
                // actions.
                StudentOptionsMenuItems(
                    onReportStudent = onReportStudent,
                    onBlockStudent = onBlockStudent,
                    isBlocked = isBlocked
                )
            }
        }
    }
}


/**
 * Confirmation before blocking: the confirm action is drawn in the error color, and both buttons
 * call back to the caller without changing any state here.
 */
@Composable
internal fun BlockDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    CustomAlertDialog(
        title = stringResource(id = R.string.block_user),
        description = stringResource(id = R.string.block_user_description),
        confirmText = stringResource(id = R.string.block),
        dismissText = stringResource(id = R.string.cancel),
        confirmColor = MainTheme.colors.error,
        onConfirm = { onConfirm() },
        onDismiss = { onDismiss() }
    )
}
