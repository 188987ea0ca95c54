/*
 * Builds the app's root screen content from activity-scoped dependencies that are passed in once
 * through the constructor. Calling invoke() draws a ScreenshotBox that holds the navigation graph,
 * four bottom sheets and a snackbar host, plus a debug label outside the box. The activity and its
 * viewModel are reached only through small callback wrappers handed to AppNavigation. Reads of
 * stateDelegate.value happen during composition, so a change to MainState recomposes the badge
 * state and the feed sheet's behaviour flags.
 */
package valsalio.amooz.main.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import valsalio.amooz.BuildConfig
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialog
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogBehaviors
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.component.screenshot.ScreenshotBox
import valsalio.amooz.common.component.screenshot.ScreenshotState
import valsalio.amooz.common.compose.LocalNavBarVisibilityProvider
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.main.presentation.navigationGraph.AppNavigation
import valsalio.amooz.common.component.CustomSnackBarHost

/**
 * Each BottomSheetDialogState is owned by the caller and only passed through here; the report
 * sheet and the shake sheet also get it so their content can drive the same sheet.
 */
class AppMainContentLambda(
    private val screenshotState: ScreenshotState,
    private val activity: MainActivity,
    private val navController: NavHostController,
    private val feedSheetState: BottomSheetDialogState,
    private val shakeToReportSheetState: BottomSheetDialogState,
    private val reportSheetState: BottomSheetDialogState,
    private val snackBarHostState: SnackBarHostState,
    private val networkVpnConnectivity: BottomSheetDialogState,
    private val stateDelegate: State<MainState>,
    private val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // Bottom-bar visibility decides both the outer padding and the snackbar's vertical offset
        // below.
        val visibility = LocalNavBarVisibilityProvider.current
        val navigationBarInsets = WindowInsets.navigationBars
        val density = LocalDensity.current
        // The navigation bar inset comes in pixels and is converted to dp. For example, 48dp on a
        // 3x screen is 144px, which converts back to 48dp.
        val navigationBarHeight =
            pxToDp(
                navigationBarInsets.getBottom(density),
            )
        ScreenshotBox(
            modifier = Modifier.iif(visibility.bottomBarState) {
                navigationBarsPadding()
            },
            screenshotState = screenshotState,
        ) {
            // Reading value here subscribes this block to MainState, so new badge counts reach
            // AppNavigation on recomposition.
            val bottomNavBadgeState = stateDelegate.value.bottomNavBadgeState
            AppNavigation(
                navController = navController,
                bottomNavBadgeState = bottomNavBadgeState,
                updateBadges = UpdateBadgesRef(activity.viewModel),
                requestGoogleSignIn = GoogleSignInLauncher(activity),
                otpListener = OtpSmsReceiverSetter(activity),
                startMediaService = StartMediaServiceAction(activity),
                stopMediaService = UnbindStopPlayerServiceAction(activity),
                navigationEvent = activity.viewModel.navigationEvent,
                onScreenLoaded = ScreenLoadedHandler(activity.viewModel),
                requestAppRestart = {
                    activity.utilProvider.restartApp(this@ScreenshotBox.getTrackTag())
                },
                onStudentChatFinished = StudentChatFinishedHandler(activity.viewModel),
                onReport = {
                    activity.viewModel.onShakeDetected(it)
                },
            )
            // While isForceUpdate is true, the feed sheet cannot be dismissed, closed by a scrim
            // tap or dragged. With isForceUpdate false, all three flags are true.
            BottomSheetDialog(
                properties = BottomSheetDialogBehaviors(
                    dismissable = !stateDelegate.value.isForceUpdate,
                    scrimTouchable = !stateDelegate.value.isForceUpdate,
                    draggable = !stateDelegate.value.isForceUpdate,
                ),
                state = feedSheetState,
            ) {
                AppEntryBottomSheetContent(activity = activity, state = stateDelegate)
            }
            BottomSheetDialog(
                state = shakeToReportSheetState,
            ) {
                ShakeToReportSheetContent(
                    activity = activity,
                    scope = coroutineScope,
                    state = shakeToReportSheetState,
                )
            }
            // This sheet alone gets snackBarHostState, so it can show snackbars while it is open.
            BottomSheetDialog(
                state = reportSheetState,
                snackBarHostState = snackBarHostState,
            ) {
                // ReportSheetContent is built and then invoked at once, the same
                // constructor-then-invoke pattern this class uses.
                ReportSheetContent(
                    reportSheetState = reportSheetState,
                    screenshotState = screenshotState,
                    coroutineScope = coroutineScope,
                    activity = activity,
                    stateDelegate = stateDelegate,
                )()
            }
            BottomSheetDialog(
                state = networkVpnConnectivity,
            ) {
                VpnAlarmSheetContent(activity = activity)()
            }
            // A padding set on the host state takes priority. Otherwise the snackbar sits 16dp
            // from the sides and is lifted 88dp when the bottom bar is visible. When the bar is
            // hidden, it is lifted by the nav bar height plus 16, so a 48dp bar gives 64dp.
            CustomSnackBarHost(
                modifier = Modifier.iif({
                    snackBarHostState.currentSnackBarPadding?.let {
                        padding(it)
                    } ?: padding(
                        horizontal = 16.dp,
                        vertical = if (visibility.bottomBarState) 88.dp else navigationBarHeight.value.plus(16).dp,
                    )
                }).align(Alignment.BottomCenter),
                snackBarHostState = snackBarHostState,
            )
        }
        // This label is drawn after the box, so it overlays the content, inset from safe-drawing
        // edges, only in builds where IS_PRODUCTION is false.
        if (!BuildConfig.IS_PRODUCTION) {
            Text(
                "production :)",
                style = TextStyle(color = Color.Blue),
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.safeDrawing)
                    .background(Color.Red.copy(alpha = 0.3f)),
            )
        }
    }
}
