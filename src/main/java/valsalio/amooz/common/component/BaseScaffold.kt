/*
 * Wraps the Material Scaffold so a screen shows either its own content or a full-screen loading or
 * error box, chosen by loadingBoxState. BaseScaffold forwards its slots and drawer settings to
 * Scaffold, then picks Body for Success or LoadingBoxContent for Loading and Error, and afterwards
 * adds the optional bottom sheet and tooltip. Network state is read from LocalNetworkConnectivity
 * and passed down, so the box can swap in network-error texts and a network-error animation. Body
 * lays out the content with an overlaid floating button and a rounded button below it, and reports
 * the content's position through updateCurrentOffset.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_data.impl.LocalNetworkConnectivity
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Only Success composes content; while Loading or Error is shown, content leaves the composition,
 * so any state it remembers is lost on the switch. The animation, title and description parameters
 * reach only the Loading box, because the Error box uses its own fixed strings and animation.
 */
@Composable
fun BaseScaffold(
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = {},
    floatingActionButton: (@Composable () -> Unit)? = null,
    floatingActionButtonPosition: FabPosition = FabPosition.End,
    isFloatingActionButtonDocked: Boolean = false,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large,
    drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface,
    drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    drawerScrimColor: Color = DrawerDefaults.scrimColor,
    backgroundColor: Color = MainTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor),
    maxSizeContent: Boolean = true,
    animationRes: Int = R.raw.lottie_loading,
    animationIteration: Int = Int.MAX_VALUE,
    animationSize: Dp = 150.dp,
    animationScale: Float = 1f,
    animationContentScale: ContentScale = ContentScale.FillBounds,
    loadingBoxState: LoadingBoxState = LoadingBoxState.Success,
    loadingErrorReason: Int? = null,
    title: String? = null,
    description: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faTag,
    updateCurrentOffset: (Offset) -> Unit = remember { {} },
    onRetryClick: (() -> Unit)? = null,
    onOpenCrisp: (() -> Unit)? = null,
    floatingToolTip: (@Composable () -> Unit)? = null,
    roundedButton: (@Composable () -> Unit)? = null,
    bottomSheetDialog: @Composable (() -> Unit)? = null,
    content: @Composable BoxScope.(PaddingValues) -> Unit,
) {
    // If no observer is provided, networkStatus stays null. collectAsState starts from null, so
    // until the first status arrives the network does not count as lost.
    val networkStatus = LocalNetworkConnectivity.current?.observe()?.collectAsState(null)
    // Only the Lost status sets this flag; a null or any other status leaves it false.
    val networkLost = networkStatus?.value == NetworkConnectivityObserver.Status.Lost

    // floatingActionButton is passed to Scaffold as an empty slot; the caller's button is drawn by
    // Body inside the content box instead.
    Scaffold(
        modifier = modifier.iif(
            maxSizeContent,
        ) {
            fillMaxSize()
        },
        scaffoldState = state,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = {},
        floatingActionButtonPosition = floatingActionButtonPosition,
        isFloatingActionButtonDocked = isFloatingActionButtonDocked,
        drawerContent = drawerContent,
        drawerGesturesEnabled = drawerGesturesEnabled,
        drawerShape = drawerShape,
        drawerElevation = drawerElevation,
        drawerBackgroundColor = drawerBackgroundColor,
        drawerContentColor = drawerContentColor,
        drawerScrimColor = drawerScrimColor,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
    ) { paddingValues ->
        when (loadingBoxState) {
            // The Scaffold's padding values reach the caller's content through Body, which runs
            // content inside its own Box scope.
            LoadingBoxState.Success -> {
                Body(
                    maxSizeContent = maxSizeContent,
                    backgroundColor = backgroundColor,
                    updateCurrentOffset = updateCurrentOffset,
                    roundedButton = roundedButton,
                    floatingActionButton = floatingActionButton,
                ) {
                    content(paddingValues)
                }
            }

            // isLoading is true here, so the network-error animation never replaces the loading
            // animation, but title and description still switch to network-error texts when the
            // network is lost.
            LoadingBoxState.Loading -> {
                LoadingBoxContent(
                    modifier = Modifier.sentryTag("component_loading_box_content_loading"),
                    maxSizeContent = maxSizeContent,
                    networkLost = networkLost,
                    isLoading = true,
                    title = title,
                    description = description,
                    titleStyle = titleStyle,
                    descriptionStyle = descriptionStyle,
                    animationRes = animationRes,
                    animationIteration = animationIteration,
                    animationSize = animationSize,
                    animationScale = animationScale,
                    animationContentScale = animationContentScale,
                )
            }

            // The Error box uses fixed error texts, the error animation played once, and the
            // default size, scale and content scale (150 dp, 1f, FillBounds); the caller's
            // animation settings are ignored. If the network is lost, the network-error animation
            // and texts replace these.
            LoadingBoxState.Error -> {
                LoadingBoxContent(
                    modifier = Modifier.sentryTag("component_loading_box_content_error"),
                    maxSizeContent = maxSizeContent,
                    networkLost = networkLost,
                    isLoading = false,
                    title = stringResource(R.string.loading_title_error),
                    description = stringResource(R.string.loading_description_error),
                    loadingErrorReason = loadingErrorReason,
                    titleStyle = titleStyle,
                    descriptionStyle = descriptionStyle,
                    animationRes = R.raw.lottie_error,
                    animationIteration = 1,
                    onRetryClick = onRetryClick,
                    onOpenCrisp = onOpenCrisp,
                )
            }

            else -> {}
        }

        // bottom sheet dialog if needed
        bottomSheetDialog?.invoke()

        // floating tooltip if needed
        floatingToolTip?.invoke()
    }
}

/**
 * Lays out the screen as a column: a Box with weight 1f fills the height left over after the
 * rounded button, so that button always sits below the content rather than over it.
 */
@Composable
private fun Body(
    maxSizeContent: Boolean = true,
    backgroundColor: Color = MainTheme.colors.background,
    updateCurrentOffset: (Offset) -> Unit,
    roundedButton: (@Composable () -> Unit)? = null,
    floatingActionButton: (@Composable () -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // The outer column always uses the theme background, while the inner box takes the
    // backgroundColor passed in.
    Column(
        modifier = Modifier
            .iif(
                maxSizeContent,
            ) {
                fillMaxSize()
            }
            .background(MainTheme.colors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .weight(1f)
                .iif(
                    maxSizeContent,
                ) {
                    fillMaxSize()
                }
                .onGloballyPositioned {
                    // Reports the content box's top-left corner in root coordinates each time it
                    // is laid out again, e.g. a box under a 56 dp top bar reports a y offset equal
                    // to that bar's height in pixels.
                    updateCurrentOffset(it.localToRoot(Offset.Zero))
                },
            contentAlignment = Alignment.TopStart,
        ) {
            content()
            // The floating button is added after content so it is drawn above it, anchored to the
            // bottom centre of the content box.
            if (floatingActionButton != null) {
                Box(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    contentAlignment = Alignment.TopStart,
                ) {
                    floatingActionButton()
                }
            }
        }
        // Placed outside the weighted box, the rounded button takes its natural height and the
        // content box shrinks to make room.
        if (roundedButton != null) {
            roundedButton()
        }
    }
}

/**
 * Shows a centred animation with optional title, description, support code and retry action, plus
 * an optional support button pinned to the bottom. backgroundColor is never passed by
 * BaseScaffold, so the theme background is used.
 */
@Composable
private fun LoadingBoxContent(
    modifier: Modifier = Modifier,
    maxSizeContent: Boolean = true,
    networkLost: Boolean,
    isLoading: Boolean = false,
    title: String? = null,
    description: String? = null,
    loadingErrorReason: Int? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faTag,
    backgroundColor: Color = MainTheme.colors.background,
    animationRes: Int = R.raw.lottie_loading,
    animationIteration: Int = Int.MAX_VALUE,
    animationSize: Dp = 150.dp,
    animationScale: Float = 1f,
    animationContentScale: ContentScale = ContentScale.FillBounds,
    onRetryClick: (() -> Unit)? = null,
    onOpenCrisp: (() -> Unit)? = null,
) {
    // The main composition is loaded even when the network-error animation is shown instead.
    val mainLoading =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(animationRes))

    Column(
        modifier = modifier
            .iif(
                maxSizeContent,
            ) {
                fillMaxSize()
            }
            // swallows clicks so they don't reach the content behind the loading box
            .composed {
                // remember must run inside a composition, which is why clickable is wrapped in
                // composed here and on the retry row.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                    onClick = {},
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .iif(
                    maxSizeContent,
                ) {
                    fillMaxSize()
                }
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart,
        ) {
            // The centred column and the bottom-aligned support button share the Box, so the
            // button overlays the bottom of the box without moving the centred content.
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The network-error animation appears only in the error case; during loading the
                // normal animation keeps playing even if the network is lost.
                if (networkLost && !isLoading
                ) {
                    val middleItem = rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.lottie_network_error))
                    // A fixed scale of 2.8f is used instead of animationScale, and the 8 dp spacer
                    // of the other branch is left out.
                    LottieAnimation(
                        middleItem.value,
                        modifier = Modifier
                            .size(animationSize)
                            .scale(2.8f),
                        iterations = animationIteration,
                        contentScale = animationContentScale,
                    )
                } else {
                    LottieAnimation(
                        mainLoading.value,
                        modifier = Modifier
                            .size(animationSize)
                            .scale(animationScale),
                        iterations = animationIteration,
                        contentScale = animationContentScale,
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                }
                // Titles are shown only if one is given; in the Error case one always is, so a
                // lost network always shows the network-error title there.
                if (title != null) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = if (networkLost) {
                            stringResource(R.string.loading_title_network_error)
                        } else {
                            title
                        },
                        style = titleStyle.copy(
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                    )
                }
                // Like the title, the description is replaced by the network-error text whenever
                // the network is lost, regardless of isLoading.
                if (description != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = if (networkLost) {
                            stringResource(R.string.loading_description_network_error)
                        } else {
                            description
                        },
                        style = descriptionStyle.copy(
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                    )
                }
                // The code is appended straight after the support-code label, e.g. a reason of 42
                // shows the label followed by 42.
                if (loadingErrorReason != null) {
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = stringResource(R.string.supportCode) + loadingErrorReason,
                        style = descriptionStyle.copy(
                            textDirection = TextDirection.ContentOrRtl,
                        ),
                    )
                }
                if (onRetryClick != null) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Padding comes before clickable, so the 16 dp margin around the row does not
                    // respond to taps; only the text and icon area does.
                    Row(
                        modifier = Modifier
                            .padding(16.dp)
                            .composed {
                                clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    enabled = true,
                                    onClick = onRetryClick,
                                )
                            },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(
                            text = stringResource(R.string.loading_retry),
                            style = MainTheme.typography.button.copy(
                                color = MainTheme.colors.systemColorBlue,
                            ),
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The icon has no content description, so accessibility services read only
                        // the retry text.
                        Image(
                            painter = painterResource(R.drawable.ic_retry_blue_18dp),
                            contentDescription = null,
                        )
                    }
                }
            }
            // Only the Error case passes onOpenCrisp, so the Loading box never shows this button.
            if (onOpenCrisp != null) {
                RoundedButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    backgroundColor = MainTheme.colors.primary,
                    text = stringResource(R.string.message_support),
                    textColor = MainTheme.colors.whiteFix,
                    icon = painterResource(R.drawable.ic_headphones),
                    onClick = onOpenCrisp,
                )
            }
        }
    }
}
