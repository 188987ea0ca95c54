/*
 * Builds the registration screen in three layers of RegisterScreen overloads. The first gets a
 * RegisterViewModel from Hilt. The second connects that model's state, message flow and handlers
 * to host callbacks for Google sign-in and OTP delivery, and sets the system bar colors. The third
 * is stateless UI: it collects one-shot LoginUiAction events and switches between the phone-number
 * panel and the OTP panel on state.isInOtp. State flows down as RegisterState, and user events
 * flow up as lambdas bound to view model methods.
 */
package valsalio.amooz.feature_registration.login

import androidx.activity.compose.BackHandler
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collectLatest
import valsalio.amooz.common.component.BaseScaffold
import valsalio.amooz.common.compose.LocalSnackBarProvider
import valsalio.amooz.common.compose.rememberStateWithLifecycle
import valsalio.amooz.common.theme.MainTheme

/**
 * Passes no-op host callbacks, so only behaviour driven by the view model itself shows up here.
 */
@Composable
@Preview
fun PhoneNumberScreenPreview() {
    val model = hiltViewModel<RegisterViewModel>()
    RegisterScreen(
        model = model,
        onContinue = {},
        onNavigateToOnboarding = {},
        requestGoogleSignIn = {},
        otpListener = {},
        onOpenCrisp = {},
        onExit = {},
    )
}

@Composable
fun RegisterScreen(
    onContinue: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    requestGoogleSignIn: (((GoogleSignInAccount?) -> Unit) -> Unit),
    otpListener: (((String) -> Unit) -> Unit),
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
) {
    // hiltViewModel scopes the model to the current ViewModelStoreOwner, so recompositions reuse
    // the same instance instead of creating a new one.
    val model = hiltViewModel<RegisterViewModel>()
    RegisterScreen(
        model = model,
        onContinue = onContinue,
        onNavigateToOnboarding = onNavigateToOnboarding,
        requestGoogleSignIn = requestGoogleSignIn,
        otpListener = otpListener,
        onOpenCrisp = onOpenCrisp,
        onExit = onExit,
    )
}

@Composable
fun RegisterScreen(
    model: RegisterViewModel,
    onContinue: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    requestGoogleSignIn: (((GoogleSignInAccount?) -> Unit) -> Unit),
    otpListener: (((String) -> Unit) -> Unit),
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit
) {
    // Reading state through the delegate makes each new RegisterState recompose this function and
    // the stateless overload below.
    val state by rememberStateWithLifecycle(model.state)
    val uiAction = model.uiAction
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // The key true never changes, so collection starts once on entering composition and is
    // cancelled on leaving. collectLatest drops an unfinished showRegisterMessage when a newer
    // message arrives.
    LaunchedEffect(true) {
        model.message.collectLatest { showRegisterMessage(context, it) }
    }
    // Hands the host a callback that forwards every received code to onNewUserOTP, the same
    // handler that typed OTP input uses below.
    LaunchedEffect(true) {
        otpListener {
            model.onNewUserOTP(it)
        }
    }

    val systemUiController = rememberSystemUiController()
    val darkIcons = MainTheme.colors.isLight
    val primaryColor = MainTheme.colors.primary
    val surfaceColor = MainTheme.colors.whiteFlexible

    // SideEffect runs after every successful recomposition, so the bar colors are reapplied when
    // the theme colors change. The status bar takes primary to match the scaffold background
    // behind the sheet.
    SideEffect {
        systemUiController.setStatusBarColor(
            color = primaryColor,
        )

        systemUiController.setNavigationBarColor(
            color = surfaceColor,
            darkIcons = darkIcons,
        )
    }
    // Google sign-in is wrapped: the host starts sign-in and passes back a possibly null account,
    // which goes unchanged to registerWithGoogle. System back goes to onBackHandler, while onBack
    // (edit phone number) goes only to the OTP panel.
    RegisterScreen(
        state = state,
        uiActionSharedFlow = uiAction,
        onContinue = onContinue,
        onNavigateToOnboarding = onNavigateToOnboarding,
        onPhoneNumberChanged = model::onPhoneNumberChanged,
        onNewUserOTP = model::onNewUserOTP,
        sendNewOtp = model::sendNewOtp,
        onContinueOtp = model::onContinueOTP,
        requestGoogleSignIn = {
            requestGoogleSignIn { account ->
                model.registerWithGoogle(account)
            }
        },
        onBackHandler = model::onBackHandler,
        onBack = model::onEditPhoneNumberRequest,
        onOpenCrisp =onOpenCrisp,
        onExit = onExit,
        onOpenTermsLink = model::openTermsLink
    )
}


@Composable
fun RegisterScreen(
    state: RegisterState,
    uiActionSharedFlow: SharedFlow<LoginUiAction>,
    onContinue: () -> Unit,
    onNavigateToOnboarding: () -> Unit,
    onPhoneNumberChanged: (String) -> Unit,
    onNewUserOTP: (String) -> Unit,
    sendNewOtp: () -> Unit,
    onContinueOtp: () -> Unit,
    requestGoogleSignIn: () -> Unit,
    onBackHandler: () -> Unit,
    onBack: () -> Unit,
    onOpenCrisp: () -> Unit,
    onExit: () -> Unit,
    onOpenTermsLink: () -> Unit
) {
    val context = LocalContext.current
    val snackbarController = LocalSnackBarProvider.current
    
    // Keyed on Unit, the collector captures the callbacks from the first composition. Lambdas that
    // callers pass later are not seen by it.
    LaunchedEffect(Unit) {
        uiActionSharedFlow.collect(
            RegisterScreen15Collector(
                onNavigateToOnboarding = onNavigateToOnboarding,
                onContinue = onContinue,
                localSnackBar = snackbarController,
                onExit = onExit
            )
        )
    }

    // Back presses go to the view model while this screen is composed, instead of the default back
    // navigation.
    BackHandler(onBack = onBackHandler)

    BaseScaffold(
        backgroundColor = MainTheme.colors.primary,
        loadingBoxState = state.loadingBoxState,
        onOpenCrisp = onOpenCrisp
    ) {

        // The 54 dp top padding leaves the primary scaffold color visible above a rounded sheet.
        // clip comes before background so the corners are rounded, and the horizontal padding
        // after background insets only the content.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 54.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(MainTheme.colors.whiteFlexible)
                .padding(
                    horizontal = 16.dp
                )
        ) {
            Spacer(modifier = Modifier.height(48.dp))

            // The two panels use opposite isInOtp flags and share the Box, so during a 300 ms
            // switch one fades out while the other fades in and slides from half its width. For
            // example, a 360 px panel starts 180 px to the side. The fully qualified call selects
            // the non-scoped AnimatedVisibility.
            androidx.compose.animation.AnimatedVisibility(
                visible = !state.isInOtp,
                enter = fadeIn(animationSpec = tween(300))
                    .plus(slideInHorizontally(animationSpec = tween(300)) { it / 2 }),
                exit = fadeOut(animationSpec = tween(300)),
            ) {
                // RegisterScreen18Content2 returns a composable lambda that is invoked here with
                // the AnimatedVisibilityScope receiver.
                RegisterScreen18Content2(
                    state = state,
                    onPhoneNumberChanged = onPhoneNumberChanged,
                    onContinueOtp = onContinueOtp,
                    requestGoogleSignIn = requestGoogleSignIn,
                    onOpenTermsLink = onOpenTermsLink
                )(this)
            }

            androidx.compose.animation.AnimatedVisibility(
                visible = state.isInOtp,
                enter = fadeIn(animationSpec = tween(300))
                    .plus(slideInHorizontally(animationSpec = tween(300)) { it / 2 }),
                exit = fadeOut(animationSpec = tween(300)),
            ) {
                // Shown only while isInOtp is true, and built with the same scope-receiver call
                // pattern as the phone panel.
                RegisterScreen18Content4(
                    state = state,
                    sendNewOtp = sendNewOtp,
                    onNewUserOTP = onNewUserOTP,
                    onBack = onBack
                )(this)
            }
        }
    }
}
