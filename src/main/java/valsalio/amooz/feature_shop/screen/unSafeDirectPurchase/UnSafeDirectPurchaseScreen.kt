/*
 * Shows a screen telling the user that direct purchase is unavailable, with an animation, a
 * message and a button for contacting support. Three overloads chain together: the first gets a
 * Hilt view model, the second reads its state, and the third draws the layout. The onExit and
 * onOpenCrisp callbacks pass through every layer unchanged. The header's close icon fires onExit,
 * and the bottom button fires onOpenCrisp.
 */
package valsalio.amooz.feature_shop.screen.unSafeDirectPurchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.component.SimpleHeader
import valsalio.amooz.common.compose.LocalShakeDetectorProvider
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.windowSafesPadding
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_shop.R
import valsalio.amooz.common.R as CommonR

/**
 * Entry point for navigation. hiltViewModel resolves the view model from the nearest
 * ViewModelStoreOwner, so it lives as long as that owner does.
 */
@Composable
internal fun UnSafeDirectPurchaseScreen(
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
) {
    UnSafeDirectPurchaseScreen(
        viewModel = hiltViewModel(),
        onExit = onExit,
        onOpenCrisp = onOpenCrisp
    )
}

/**
 * Takes the current value from rememberStateWithLifecycle and hands it to the stateless overload,
 * which can then be called with a plain state object.
 */
@Composable
internal fun UnSafeDirectPurchaseScreen(
    viewModel: UnSafeDirectPurchaseViewModel,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
) {
    UnSafeDirectPurchaseScreen(
        state = viewModel.state.rememberStateWithLifecycle().value,
        onExit = onExit,
        onOpenCrisp = onOpenCrisp
    )
}

/**
 * Stateless renderer. All behaviour comes from the two callbacks.
 */
@Composable
fun UnSafeDirectPurchaseScreen(
    state: UnSafeDirectPurchaseState,
    onExit: () -> Unit,
    onOpenCrisp: () -> Unit,
) {
    // The shake handler is registered directly in the composable body, so it is set again on every
    // recomposition. When a shake is detected, it reports a default ReportModel.
    LocalShakeDetectorProvider.current.setDataShakeDetected {
        it(ReportModel())
    }
    // Analytics event that uses fixed literal strings for the screen name and class.
    TrackScreenViewEvent(

        screenName = "region_unavailable",
        screenClass = "interface",
    )
    val animationName = R.raw.un_safe_direct_purchase
    // The composition loads asynchronously and stays null until it is ready. Until then,
    // LottieAnimation draws nothing in its reserved space.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(animationName))
    // Fixed square size for the animation, used by the size modifier below.
    val animationSize = 150.dp

    // The outer modifier paints the flexible white colour behind the window-safe padding.
    // sentryTag labels this screen for Sentry.
    Scaffold(
        modifier = Modifier
            .background(MainTheme.colors.whiteFlexible)
            .windowSafesPadding()
            .sentryTag("screen_unsafe_purchase"),
        topBar = {
            SimpleHeader(
                icon = painterResource(id = CommonR.drawable.ic_close_black_24dp),
                title = stringResource(id = CommonR.string.call_support),
                onActionClick = onExit,
            )
        },
        backgroundColor = MainTheme.colors.background,
        content = { paddingValue ->
            val bottom = paddingValue.calculateBottomPadding()
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MainTheme.colors.background),
                contentAlignment = Alignment.TopStart
            ) {
                // The Column is centred in the Box, while the button is aligned to the bottom on
                // its own, so the two are laid out independently.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // FillBounds stretches the animation to fill the 150 by 150 box, whatever its
                    // aspect ratio.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier
                            .size(animationSize)
                            .scale(1f),
                        contentScale = ContentScale.FillBounds
                    )
                    // Fixed 24dp gap between the animation and the message.
                    Spacer(modifier = Modifier.height(24.dp))
                    // The message is centred and forced to right-to-left direction, whatever the
                    // device locale.
                    Text(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp),
                        text = stringResource(id = CommonR.string.unSafeDirectPurchaseTitle),
                        style = MainTheme.typography.faBody.copy(
                            color = MainTheme.colors.grey1,
                            textAlign = TextAlign.Center,
                            textDirection = TextDirection.Rtl
                        )
                    )
                }
                // The full-width support button sits at the bottom with 16dp side padding and 24dp
                // vertical padding. It calls onOpenCrisp when pressed.
                RoundedButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    backgroundColor = MainTheme.colors.primary,
                    icon = painterResource(CommonR.drawable.ic_headphones),
                    textColor = MainTheme.colors.whiteFix,
                    onClick = onOpenCrisp,
                    text = stringResource(id = CommonR.string.message_support)
                )
            }
        }
    )
}
