/*
 * Shows the splash screen and routes the user onward once the view model reports a result. The
 * view-model overload reads SplashState, turns each new splashResult into one of the navigation
 * callbacks, and hands the last Google sign-in account to the view model. The stateless overload
 * draws a looping Lottie animation, headline texts, a tappable progress indicator and the version
 * name over a gradient background. The overload without a view model fetches one through Hilt and
 * delegates to the view-model overload.
 */
package valsalio.amooz.feature_registration.splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import io.sentry.compose.SentryModifier.sentryTag
import valsalio.amooz.common.R
import valsalio.amooz.common.compose.TrackScreenViewEvent
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.extension.clickableNoRipple
import valsalio.amooz.common.extension.pxToDp
import valsalio.amooz.common.theme.MainTheme

/**
 * Builds the screen with a Hilt view model and no-op callbacks, so results are computed but no
 * navigation or exit happens.
 */
@Composable
fun SplashScreenPreview() {
    val model = hiltViewModel<SplashViewModel>()
    SplashScreen(model, {}, {}, {}, {}, {})
}

@Composable
fun SplashScreen(
    onContinueToHome: () -> Unit,
    onContinueToRegister: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToResourceCorruption: () -> Unit,
    onExit: () -> Unit,
) {
    // Hilt supplies the view model scoped to the current navigation destination or owner, so
    // callers only pass the navigation lambdas.
    SplashScreen(
        viewModel = hiltViewModel(),
        onContinueToHome = onContinueToHome,
        onContinueToRegister = onContinueToRegister,
        onNavigateToOnboarding = onNavigateToOnboarding,
        onNavigateToResourceCorruption = onNavigateToResourceCorruption,
        onExit = onExit,
    )
}

@Composable
fun SplashScreen(
    viewModel: SplashViewModel,
    onContinueToHome: () -> Unit,
    onContinueToRegister: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onNavigateToResourceCorruption: () -> Unit,
    onExit: () -> Unit,
) {
    val state = viewModel.state.rememberStateWithLifecycle()
    val result = state.value.splashResult

    // Keyed on the result, so the block reruns only when splashResult changes to an unequal value;
    // recompositions with the same result do not navigate twice.
    LaunchedEffect(result) {
        when (state.value.splashResult) {
            is SplashResult.Register -> onContinueToRegister()
            is SplashResult.HaveUser -> {
                // The explicit cast is needed because state.value is a getter, so Kotlin cannot
                // smart-cast it after the is-check.
                if ((state.value.splashResult as SplashResult.HaveUser).needOnboarding) {
                    onNavigateToOnboarding()
                } else {
                    onContinueToHome()
                }
            }
            is SplashResult.ResourceCorruption -> onNavigateToResourceCorruption()
            else -> {}
        }
    }

    val context = LocalContext.current
    // Called on every recomposition; the Google library returns null when no account has signed in
    // on this device.
    val lastSignedInAccount = GoogleSignIn.getLastSignedInAccount(context)
    // The effect restarts only when the returned account object changes, and a null account never
    // reaches the view model.
    LaunchedEffect(lastSignedInAccount) {
        lastSignedInAccount?.let(viewModel::setGoogleAcount)
    }

    SplashScreen(state = state.value, onChatLoginStatusChanged = viewModel::onChatLoginStatusChanged, onContinueShortCuts = viewModel::onContinueShortCuts, onExit = onExit)
}

@Composable
fun SplashScreen(state: SplashState, onChatLoginStatusChanged: (Boolean) -> Unit, onContinueShortCuts: () -> Unit, onExit: () -> Unit) {
    // The composition loads asynchronously, so its value is null at first and the animation shows
    // nothing until it is ready.
    val lottieComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.lottie_file_splash_for_zabanshenas))
    val lottieAnimationState = animateLottieCompositionAsState(lottieComposition.value, iterations = LottieConstants.IterateForever)
    // The navigation bar's bottom inset arrives in pixels and is converted to dp for the final
    // spacer.
    val bottomNavigationHeight = WindowInsets.navigationBars.getBottom(LocalDensity.current).pxToDp()

    TrackScreenViewEvent("splash_screen", "interface")

    val systemUiController = rememberSystemUiController()
    // Runs after every successful recomposition, keeping the system bars transparent so the
    // gradient shows behind them.
    SideEffect {
        systemUiController.setSystemBarsColor(Color.Transparent)
    }
    // The background is painted first and then sized to fill the screen, with FillBounds
    // stretching it to the full area.
    Column(
        modifier = Modifier
            .paint(
                painter = painterResource(R.drawable.splash_gradiant_bg),
                contentScale = ContentScale.FillBounds,
            )
            .fillMaxSize()
            .sentryTag("screen_splash"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Bottom,
    ) {
        Spacer(modifier = Modifier.height(64.dp))
        // Padding comes before widthIn, so the width cap applies inside the 38dp margins, and
        // aspectRatio(1f) keeps the animation square. On a 360dp-wide screen the animation is
        // 284dp square.
        LottieAnimation(
            composition = lottieComposition.value,
            progress = { lottieAnimationState.value },
            modifier = Modifier
                .padding(horizontal = 38.dp)
                .widthIn(min = 0.dp, max = 400.dp)
                .aspectRatio(1f),
            contentScale = ContentScale.FillWidth,
        )
        // This weighted spacer absorbs all leftover height, which pushes the texts and indicator
        // toward the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(id = R.string.splashMainTextForZabanshenas),
            style = MainTheme.typography.enH1.copy(
                color = MainTheme.colors.whiteFix,
                fontSize = 35.sp,
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = stringResource(id = R.string.splashMainSubText),
            style = MainTheme.typography.faSubtitle2Opposite.copy(
                textAlign = TextAlign.Center,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(24.dp))
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.CenterHorizontally)
                // Tapping the indicator continues with the shortcuts
                .clickableNoRipple { onContinueShortCuts() },
            color = MainTheme.colors.whiteFix,
            strokeWidth = 2.dp,
        )
        Spacer(modifier = Modifier.height(64.dp))
        // The version_name string resource is formatted with the version name from the state.
        Text(
            text = stringResource(id = R.string.version_name, state.versionName),
            style = MainTheme.typography.faTagOpposite,
        )
        // Keeps the version text 16dp above the navigation bar, whatever that bar's height is.
        Spacer(modifier = Modifier.height(bottomNavigationHeight + 16.dp))
    }
}
