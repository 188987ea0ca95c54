/*
 * Builds the authentication navigation graph, which opens on the splash screen and leads to
 * registration, a resource-corruption screen, or the home graph's onboarding screen. Screens only
 * signal outcomes through lambdas built here over the shared NavHostController, and this builder
 * decides the back stack. Login, Google sign-in, OTP and restart handling come in as
 * caller-supplied functions.
 */
package valsalio.amooz.main.presentation.navigationGraph

import android.content.Intent
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_registration.login.RegisterScreen
import valsalio.amooz.feature_registration.resourceCorruption.ResourceCorruptionScreen
import valsalio.amooz.feature_registration.splash.SplashScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * requestGoogleSignIn and otpListener each take a callback, and both are passed unchanged to
 * RegisterScreen.
 */
fun NavGraphBuilder.loginNavGraph(
    navController: NavHostController,
    requestGoogleSignIn: ((GoogleSignInAccount?) -> Unit) -> Unit,
    loggedIn: () -> Unit,
    otpListener: ((String) -> Unit) -> Unit,
    requestAppRestart: () -> Unit
) {
    navigation(
        route = "auth_graph",
        startDestination = Screen.Splash.route
    ) {
        composable(
            route = Screen.Splash.route
        ) {
            // Popping first removes the splash entry. popUpTo with inclusive removes any Register
            // entry already on the stack, so only one copy remains.
            val onRegister = remember(navController) {
                {
                    navController.popBackStack()
                    navController.navigate(Screen.Register.route) {
                        popUpTo(Screen.Register.route) { inclusive = true }
                    }
                }
            }
            // Enters the home graph at onboarding and clears any existing home_graph entries, then
            // reports login through loggedIn.
            val onHome = remember(navController, loggedIn) {
                {
                    navController.navigate("home_graph/" + Screen.Onboarding.route) {
                        popUpTo("home_graph") { inclusive = true }
                    }
                    loggedIn()
                }
            }
            val onResourceCorruption = remember(navController) {
                {
                    navController.popBackStack()
                    navController.navigate(Screen.ResourceCorruption.route) {
                        popUpTo(Screen.ResourceCorruption.route) { inclusive = true }
                    }
                }
            }
            val onNothing = remember {{}}
            // onContinueToHome only calls loggedIn and does no navigation. onNavigateToOnboarding
            // both navigates and calls loggedIn.
            SplashScreen(
                onContinueToHome = { loggedIn() },
                onContinueToRegister = onRegister,
                onNavigateToOnboarding = onHome ,
                onNavigateToResourceCorruption = onResourceCorruption,
                onExit = onNothing
            )
        }
        composable(
            route = Screen.Register.route
        ) {
            val context = LocalContext.current
            val activity = context.getActivity()
            val onCrisp = navTo(navController, Screen.Crisp)
            // Same navigation as the splash version, but loggedIn is not called here.
            val onHome = remember(navController) {
                {
                    navController.navigate("home_graph/" + Screen.Onboarding.route) {
                        popUpTo("home_graph") { inclusive = true }
                    }
                }
            }
            // Finishes the current activity and starts a new instance of the same class. If no
            // activity is found, it does nothing.
            val onRestart = remember(activity){{
                activity?.finish()
                activity?.startActivity(Intent(activity, activity::class.java))
            }}
            RegisterScreen(
                onContinue = { loggedIn() },
                onNavigateToOnboarding = onHome,
                requestGoogleSignIn = requestGoogleSignIn,
                otpListener = otpListener,
                onOpenCrisp = onCrisp,
                onExit = { onRestart() }
            )
        }
        composable(
            route = Screen.ResourceCorruption.route
        ) {
            // This screen delegates the restart to the caller, while the register screen restarts
            // the activity itself.
            ResourceCorruptionScreen(onUserAgreeForResourceCorruption = { requestAppRestart() })
        }
    }
}
