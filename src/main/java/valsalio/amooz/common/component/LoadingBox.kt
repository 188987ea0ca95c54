/*
 * Composables that either show a loading animation, show an error view with retry and support
 * actions, or show the caller's content, depending on a LoadingBoxState. LoadingBox replaces the
 * content with the status view. LoadingDialog and its Column and LazyColumn wrappers always
 * compose the content and crossfade a status overlay on top of it. Every status view is drawn by
 * LoadingBoxContent. That function picks a normal or a network-error animation and text from the
 * connectivity status read from LocalNetworkConnectivity.
 */
package valsalio.amooz.common.component

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.iif
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_data.impl.LocalNetworkConnectivity
import valsalio.amooz.common_domain.api.NetworkConnectivityObserver
import valsalio.amooz.common_domain.model.LoadingBoxState

/**
 * Content is composed only while state is Success, so leaving Success removes it from composition
 * and drops any state remembered inside it. Use LoadingDialog when the content must survive a
 * reload.
 */
@Composable
fun LoadingBox(
    modifier: Modifier = Modifier,
    onRetryClick: (() -> Unit)? = null,
    onOpenCrisp: (() -> Unit)? = null,
    state: LoadingBoxState = LoadingBoxState.Loading,
    maxSizeContent: Boolean = true,
    ignoreNetworkState: Boolean = false,
    title: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faTag,
    description: String? = null,
    content:  @Composable () -> (Unit),
) {
    // With no provider for LocalNetworkConnectivity, the safe calls yield null and null == Lost is
    // false, so the network is treated as available. collectAsState starts at null, so the first
    // frame is also not "lost" until the flow emits.
    val isNetworkLost = LocalNetworkConnectivity.current?.observe()?.collectAsState(null)?.value == NetworkConnectivityObserver.Status.Lost
    when(state) {
        LoadingBoxState.Success -> {
            content.invoke()
        }
        // The loading view uses the caller's title and description. It gets no retry or support
        // callbacks, so neither the retry row nor the support button can appear while loading.
        LoadingBoxState.Loading -> {
            LoadingBoxContent(
                modifier = modifier,
                maxSizeContent = maxSizeContent,
                isDialogMode = false,
                ignoreNetworkState = ignoreNetworkState,
                networkLost = isNetworkLost,
                isLoading = true,
                title = title,
                description = description,
                titleStyle = titleStyle,
                descriptionStyle = descriptionStyle,
            )
        }
        // The error view ignores the title and description arguments and uses the error strings
        // instead, though the caller's styles still apply. The error animation is set to play once
        // rather than loop.
        LoadingBoxState.Error -> {
            LoadingBoxContent(
                modifier = modifier,
                maxSizeContent = maxSizeContent,
                isDialogMode = false,
                ignoreNetworkState = ignoreNetworkState,
                networkLost = isNetworkLost,
                isLoading = false,
                title = stringResource(R.string.loading_title_error),
                description = stringResource(R.string.loading_description_error),
                titleStyle = titleStyle,
                descriptionStyle = descriptionStyle,
                lottieRes = R.raw.lottie_error,
                lottieIterations = 1,
                onRetryClick = onRetryClick,
                onOpenCrisp = onOpenCrisp,
            )
        }
    }
}
/**
 * Delegates to LoadingDialog, so the column stays composed under the overlay. The outer modifier
 * sizes the overlay Box, while columnModifier applies only to the inner Column.
 */
@Composable
fun LoadingColumn(
    modifier: Modifier = Modifier,
    onRetryClick: () -> (Unit),
    onOpenCrisp: (() -> Unit)? = null,
    columnModifier: Modifier = Modifier,
    state: LoadingBoxState = LoadingBoxState.Loading,
    maxSizeContent: Boolean = true,
    ignoreNetworkState: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal  = Alignment.Start,
    content:  @Composable ColumnScope.() -> (Unit),
) {
    LoadingDialog(
        modifier = modifier,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        state = state,
        maxSizeContent = maxSizeContent,
        isDialogMode = false,
        ignoreNetworkState = ignoreNetworkState,
    ) {
        Column(
            modifier = columnModifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }
    }
}
/**
 * Passes LoadingDialog the same arguments as LoadingColumn, including isDialogMode = false. As a
 * result the overlay uses backgroundColor, not dialogBackgroundColor.
 */
@Composable
fun LoadingDialogColumn(
    modifier: Modifier = Modifier,
    modifierColumn: Modifier = Modifier,
    onRetryClick: () -> (Unit),
    onOpenCrisp: (() -> Unit)? = null,
    state: LoadingBoxState = LoadingBoxState.Loading,
    maxSizeContent: Boolean = true,
    ignoreNetworkState: Boolean = false,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal  = Alignment.Start,
    content:  @Composable ColumnScope.() -> (Unit),
) {
    LoadingDialog(
        modifier = modifier,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        state = state,
        maxSizeContent = maxSizeContent,
        isDialogMode = false,
        ignoreNetworkState = ignoreNetworkState,
    ) {
        Column(
            modifier = modifierColumn,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment
        ) {
            content()
        }
    }
}
/**
 * The verticalArrangement default reads reverseLayout, which is declared earlier. With
 * reverseLayout = true and no explicit arrangement, items are arranged from Arrangement.Bottom.
 * content is a plain LazyListScope builder, not a composable, because LazyColumn's DSL only
 * registers items.
 */
@Composable
fun LoadingDialogLazyColumn(
    modifier: Modifier = Modifier,
    modifierColumn: Modifier = Modifier,
    onRetryClick: () -> (Unit),
    onOpenCrisp: (() -> Unit)? = null,
    state: LoadingBoxState = LoadingBoxState.Loading,
    maxSizeContent: Boolean = true,
    ignoreNetworkState: Boolean = false,
    lazyListState: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical =  if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content:  LazyListScope.() -> (Unit),
) {
    // The list and its LazyListState stay composed under the overlay, so the scroll position is
    // kept across Loading and Error states.
    LoadingDialog(
        modifier = modifier,
        onRetryClick = onRetryClick,
        onOpenCrisp = onOpenCrisp,
        state = state,
        maxSizeContent = maxSizeContent,
        isDialogMode = false,
        ignoreNetworkState = ignoreNetworkState,
    ) {
        LazyColumn(
            modifier = modifierColumn,
            state = lazyListState,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = horizontalAlignment,
            flingBehavior = flingBehavior,
            userScrollEnabled = userScrollEnabled,
        ) {
            content()
        }
    }
}

/**
 * onRetryClick is required here, so every error overlay built by this function shows the retry
 * row. isDialogMode only switches the overlay's background between backgroundColor and
 * dialogBackgroundColor.
 */
@SuppressLint("ComposableNaming")
@Composable
fun LoadingDialog(
    modifier: Modifier = Modifier,
    onRetryClick: () -> (Unit),
    onOpenCrisp: (() -> Unit)? = null,
    state: LoadingBoxState = LoadingBoxState.Loading,
    maxSizeContent: Boolean = true,
    isDialogMode: Boolean = false,
    ignoreNetworkState: Boolean = false,
    backgroundColor: Color = MainTheme.colors.background,
    dialogBackgroundColor: Color = MainTheme.colors.blackTransparent1,
    animationContentScale: ContentScale = ContentScale.FillBounds,
    content:  @Composable () -> (Unit)
) {
    val isNetworkLost = LocalNetworkConnectivity.current?.observe()?.collectAsState(null)?.value == NetworkConnectivityObserver.Status.Lost
    // Box stacks its children in call order, so content is drawn first and the Crossfade overlay
    // is drawn above it.
    Box(modifier = modifier) {
        content.invoke()
        // The lambda branches on its own parameter rather than on state, so a view that is fading
        // out keeps drawing its old state. For example, Loading to Success fades the loading view
        // away over content that is already visible.
        Crossfade(
            targetState = state,
            label = ""
        ) {
            when(it) {
                // Nothing is drawn over the content in Success. The Crossfade therefore reveals
                // the content by fading the previous overlay out.
                LoadingBoxState.Success -> {

                }
                // The loading overlay gets no title or description, so only the animation is
                // shown. fillMaxSize makes it cover the whole Box that holds the content.
                LoadingBoxState.Loading -> {
                    LoadingBoxContent(
                        modifier = Modifier.fillMaxSize(),
                        maxSizeContent = maxSizeContent,
                        isDialogMode = isDialogMode,
                        ignoreNetworkState = ignoreNetworkState,
                        networkLost = isNetworkLost,
                        isLoading = true,
                        backgroundColor = backgroundColor,
                        dialogBackgroundColor = dialogBackgroundColor,
                        contentScale = animationContentScale
                    )
                }
                LoadingBoxState.Error -> {
                    LoadingBoxContent(
                        modifier = Modifier.fillMaxSize(),
                        maxSizeContent = maxSizeContent,
                        isDialogMode = isDialogMode,
                        ignoreNetworkState = ignoreNetworkState,
                        networkLost = isNetworkLost,
                        isLoading = false,
                        title = stringResource(R.string.loading_title_error),
                        description = stringResource(R.string.loading_description_error),
                        backgroundColor = backgroundColor,
                        dialogBackgroundColor = dialogBackgroundColor,
                        lottieRes = R.raw.lottie_error,
                        lottieIterations = 1,
                        contentScale = animationContentScale,
                        onRetryClick = onRetryClick,
                        onOpenCrisp = onOpenCrisp,
                    )
                }
            }
        }
    }
}

/**
 * Draws one status view: an animation, an optional title, description and retry row in a centered
 * column, and an optional support button pinned to the bottom. Loading versus error is decided by
 * the caller through isLoading, lottieRes and lottieIterations.
 */
@Composable
private fun LoadingBoxContent(
    modifier: Modifier = Modifier,
    maxSizeContent: Boolean = true,
    isDialogMode: Boolean = false,
    ignoreNetworkState: Boolean = false,
    networkLost: Boolean,
    isLoading: Boolean = false,
    title: String? = null,
    description: String? = null,
    titleStyle: TextStyle = MainTheme.typography.faSubtitle1,
    descriptionStyle: TextStyle = MainTheme.typography.faTag,
    backgroundColor: Color = MainTheme.colors.background,
    dialogBackgroundColor: Color = MainTheme.colors.blackTransparent1,
    lottieRes: Int = R.raw.lottie_loading,
    lottieIterations: Int = LottieConstants.IterateForever,
    lottieSize: Dp = 150.dp,
    lottieScale: Float = 1f,
    contentScale: ContentScale = ContentScale.FillBounds,
    onRetryClick: (() -> (Unit))? = null,
    onOpenCrisp: (() -> Unit)? = null,
) {
    // This is loaded before the branch below, so the lottieRes composition is remembered even
    // while the network-error animation is the one displayed.
    val loadingComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    // The status box gets a no-op click handler through clickableNoRipple. The background is
    // dialogBackgroundColor in dialog mode and backgroundColor otherwise.
    Box(
        modifier = modifier
            .background(if (isDialogMode) dialogBackgroundColor else backgroundColor)
            .iif(maxSizeContent) { fillMaxSize() }
            .clickableNoRipple { }
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The network-error animation replaces the normal one only for a non-loading view. For
            // example, Error with networkLost = true and ignoreNetworkState = false shows the
            // network animation at a fixed 2.8f scale instead of lottieScale. It still plays
            // lottieIterations times, which is once in the error paths. While loading, the normal
            // animation shows even when offline.
            if (networkLost && !ignoreNetworkState && !isLoading) {
                val networkErrorComposition =
                    rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_network_error))
                LottieAnimation(
                    composition = networkErrorComposition.value,
                    modifier = Modifier
                        .size(lottieSize)
                        .scale(2.8f),
                    iterations = lottieIterations,
                    contentScale = contentScale,
                )
            } else {
                // The 8dp spacer exists only in this branch. Here the gap before a title is 8 + 24
                // = 32dp, versus 24dp under the network-error animation.
                LottieAnimation(
                    composition = loadingComposition.value,
                    modifier = Modifier
                        .size(lottieSize)
                        .scale(lottieScale),
                    iterations = lottieIterations,
                    contentScale = contentScale,
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Unlike the animation choice, this check ignores isLoading. A Loading LoadingBox with
            // a title therefore shows the network-error title while offline, drawn under the
            // normal loading animation.
            if (title != null) {
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = if (networkLost && !ignoreNetworkState) stringResource(R.string.loading_title_network_error) else title,
                    style = titleStyle,
                )
            }
            // The same substitution as the title applies: while the network is lost and not
            // ignored, the network-error description replaces the given one, whether or not the
            // view is loading.
            if (description != null) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = if (networkLost && !ignoreNetworkState) stringResource(R.string.loading_description_network_error) else description,
                    style = descriptionStyle,
                )
            }
            // The row appears only when a callback is given. LoadingDialog always supplies one for
            // Error, while LoadingBox passes its own nullable onRetryClick through.
            if (onRetryClick != null) {
                Spacer(modifier = Modifier.height(12.dp))
                // padding comes before clickableNoRipple, so the 16dp margin around the text and
                // icon is outside the click handler.
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .clickableNoRipple { onRetryClick.invoke() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.loading_retry),
                        style = MainTheme.typography.button.copy(
                            color = MainTheme.colors.systemColorBlue,
                        ),
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Image(
                        painter = painterResource(R.drawable.ic_retry_blue_18dp),
                        contentDescription = null,
                    )
                }
            }
        }
        // The button is a child of the outer Box, not the centered Column, so it sits at the
        // bottom edge of the status view. Only the error paths pass onOpenCrisp, so it never shows
        // while loading.
        if (onOpenCrisp != null){
            RoundedButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                text = stringResource(R.string.message_support),
                icon = painterResource(R.drawable.ic_headphones),
                textColor = MainTheme.colors.whiteFix,
                backgroundColor = MainTheme.colors.primary,
                onClick = onOpenCrisp,
            )
        }
    }
}
/**
 * Previews the Loading state with no title or description, so only the looping loading animation
 * is rendered.
 */
@Preview
@Composable
fun LoadingBoxSample(){
    LoadingBox(
        onRetryClick = {},
        state = LoadingBoxState.Loading,
        content = {},
    )
}
