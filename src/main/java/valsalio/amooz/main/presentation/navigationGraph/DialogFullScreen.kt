/*
 * Registers a navigation destination shown as a full-screen, edge-to-edge dialog, optionally
 * animated and optionally banded behind the system bars. dialogFullScreen wraps the navigation
 * dialog builder: it copies the activity window's layout onto the dialog window, makes both
 * windows' system bars transparent, then renders Content either inside AnimatedVisibility or
 * directly. Content provides a snackbar provider bound to its own host state and places that host
 * at the bottom, over the caller's content. The visibility flag starts false and is set true only
 * in the launched effect, so the enter transition begins after the bar colors are set.
 */
package valsalio.amooz.main.presentation.navigationGraph

import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.core.view.WindowCompat
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.dialog
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import valsalio.amooz.common.component.CustomSnackBarHost
import valsalio.amooz.common.component.SnackBarHostState
import valsalio.amooz.common.compose.LocalNavBarVisibilityProvider
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme

/**
 * Only dismissOnBackPress, dismissOnClickOutside and securePolicy are read from dialogProperties;
 * the other two flags are fixed below. The default enter fades in while sliding up from half the
 * content height over 300 ms with linear easing, so content 1000 px tall starts 500 px lower. Both
 * transitions are used only when enableAnimation is true.
 */
fun NavGraphBuilder.dialogFullScreen(
    route: String,
    applySafeInsets: Boolean = false,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    dialogProperties: DialogProperties = DialogProperties(),
    enterTransition: EnterTransition = fadeIn() + slideInVertically(
        animationSpec = TweenSpec(
            300,
            0,
            LinearEasing
        ), initialOffsetY = { it / 2 }),
    exitTransition: ExitTransition = fadeOut() + shrinkVertically(),
    enableAnimation: Boolean = false,
    content: @Composable (NavBackStackEntry) -> Unit,
) {
    dialog(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        dialogProperties = DialogProperties(
            dismissOnBackPress = dialogProperties.dismissOnBackPress,
            dismissOnClickOutside = dialogProperties.dismissOnClickOutside,
            securePolicy = dialogProperties.securePolicy,
            usePlatformDefaultWidth = true,
            decorFitsSystemWindows = true
        )
    ) { navBackStackEntry ->

        val isLight = MainTheme.colors.isLight

        // The activity's window becomes the source for the dialog window's layout; when
        // getActivity returns null, mainWindow is null and the SideEffect below does nothing.
        val context = LocalView.current.context
        val activity = context.getActivity()
        val mainWindow = activity?.window
        // Null when the view's parent is not a DialogWindowProvider, which also makes the
        // SideEffect skip its work.
        val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
        // Starts false so AnimatedVisibility first composes hidden and plays the enter transition
        // when the flag flips.
        var isVisible by remember {
            mutableStateOf(false)
        }

        // Make the dialog window take the activity window's layout and draw edge to edge
        SideEffect {
            // SideEffect runs after every successful recomposition, so these attributes are
            // applied again each time.
            if (mainWindow != null && dialogWindow != null) {
                val attributes = WindowManager.LayoutParams()
                attributes.copyFrom(mainWindow.attributes)
                // The layout is copied from the activity window but the dialog keeps its own
                // window type.
                attributes.type = dialogWindow.attributes.type
                dialogWindow.attributes = attributes
                // Turning off decor fitting lets content draw behind the system bars; the
                // transparent background removes the dialog window's default drawable.
                WindowCompat.setDecorFitsSystemWindows(dialogWindow, false)
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.Transparent.toArgb()))
            }
        }

        val mainSystemUiController = rememberSystemUiController(mainWindow)
        val dialogSystemUiController = rememberSystemUiController(dialogWindow)
        // Keyed on Unit, this runs once while the dialog stays composed, so isLight is captured at
        // that moment and later theme changes do not recolor the bar icons.
        LaunchedEffect(Unit) {
            mainSystemUiController.setSystemBarsColor(Color.Transparent, darkIcons = isLight)
            dialogSystemUiController.setSystemBarsColor(Color.Transparent, darkIcons = isLight)
            isVisible = true
        }

        // When false, content appears at once and isVisible, set by the launched effect, has no
        // effect.
        if (enableAnimation) {
            AnimatedVisibility(
                visible = isVisible,
                enter = enterTransition,
                exit = exitTransition
            ) {
                Content(
                    applySafeInsets = applySafeInsets,
                    navBackStackEntry = navBackStackEntry,
                    content = content
                )
            }
        } else {
            Content(
                applySafeInsets = applySafeInsets,
                navBackStackEntry = navBackStackEntry,
                content = content
            )
        }
    }
}


/**
 * Hosts the dialog's content and a snackbar host, with optional filled bands behind the status and
 * navigation bars.
 */
@Composable
fun Content(
    applySafeInsets: Boolean,
    navBackStackEntry: NavBackStackEntry,
    content: @Composable (NavBackStackEntry) -> Unit
) {
    // Insets are read in pixels; the top value only sizes the drawn band, while the bottom one is
    // also converted to dp for the snackbar padding.
    val topSafePadding = WindowInsets.statusBars.getTop(LocalDensity.current)
    val bottomSafePadding = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    val bottomSafePaddingDp = with(LocalDensity.current) { bottomSafePadding.toDp() }
    val snackBarHostState = remember { SnackBarHostState() }
    // Messages sent through LocalSnackBarProvider from inside this content go to the host placed
    // at the bottom of this Box.
    val snackBarProvider = LocalSnackBarProviderInfo {
        snackBarHostState.showMessage(it)
    }
    // The value read from the surrounding composition is passed on unchanged.
    val isNavigationBarVisible = LocalNavBarVisibilityProvider.current
    CompositionLocalProvider(
        LocalNavBarVisibilityProvider provides isNavigationBarVisible,
        LocalSnackBarProvider provides snackBarProvider
    ) {
        Box(
            modifier = Modifier
                .background(Color.Transparent)
                .fillMaxSize()
                .iif(applySafeInsets) {
                    // The color is read here because the drawBehind lambda runs in draw scope, not
                    // in composition.
                    val color = MainTheme.colors.whiteFlexible
                    drawBehind {
                        // The extra pixel makes each band overlap the content edge; a top inset of
                        // 63 px gives a band 64 px tall.
                        val lineWidth = 1f
                        drawRect(
                            color = color,
                            topLeft = Offset.Zero,
                            size = Size(size.width, topSafePadding + lineWidth),
                        )
                        // The bottom band starts one pixel above the inset: with height 2400 and
                        // inset 48 it starts at y 2351, is 49 px tall and ends at 2400.
                        drawRect(
                            color = color,
                            Offset(0f, size.height - bottomSafePadding - lineWidth),
                            Size(size.width, bottomSafePadding + lineWidth),
                        )
                    }.windowInsetsPadding(WindowInsets.navigationBars)
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The snackbar host follows the content in the Box, so it draws on top of it.
            content(navBackStackEntry)
            CustomSnackBarHost(
                modifier = Modifier
                    .iif {
                        // With no padding set on the host state, 16 dp is used on each side plus
                        // the bottom inset vertically; a 24 dp inset gives 40 dp top and bottom.
                        val snackBarHostPadding =
                            snackBarHostState.currentSnackBarPadding
                                ?: return@iif padding(
                                    horizontal = 16.dp,
                                    vertical = 16.dp + bottomSafePaddingDp
                                )
                        // Start and end are resolved as if left to right, and the bottom inset is
                        // added to both the top and the bottom padding.
                        padding(
                            start = snackBarHostPadding.calculateStartPadding(
                                LayoutDirection.Ltr
                            ),
                            end = snackBarHostPadding.calculateEndPadding(LayoutDirection.Ltr),
                            top = snackBarHostPadding.calculateTopPadding() + bottomSafePaddingDp,
                            bottom = snackBarHostPadding.calculateBottomPadding() + bottomSafePaddingDp
                        )
                    }
                    .align(Alignment.BottomCenter), snackBarHostState = snackBarHostState
            )
        }
    }
}
