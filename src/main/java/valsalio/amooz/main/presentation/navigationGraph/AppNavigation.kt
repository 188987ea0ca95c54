/*
 * Builds the app's root navigation UI, with a Scaffold whose badge-carrying bottom bar wraps a
 * NavHost that registers the login, profile, feed, leitner, competition, explore and home graphs.
 * A side effect collects NavigationEvent values from a SharedFlow and turns each one into
 * NavController calls. The badge state passed in is mirrored into local state, and top-screen
 * changes are reported through onScreenLoaded. The login graph's loggedIn callback flips a local
 * flag that switches the NavHost start destination from "auth_graph" to "home_graph". Deeplink
 * URIs are reduced to routes, then sent to payment-result handling, the referral screen, a
 * bottom-bar root, or a plain navigate.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import kotlinx.coroutines.flow.SharedFlow

import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.baseRoute
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.common_domain.model.BottomNavBadgeState
import valsalio.amooz.feature_shop.screen.store.utils.DirectPaymentResultManager
import valsalio.amooz.main.presentation.NavigationEvent
import valsalio.amooz.main.presentation.screen.TopScreenChecker
import valsalio.amooz.main.presentation.util.navigateToBottomNavBarRoot

@Composable
fun AppNavigation(
    navController: NavHostController,
    bottomNavBadgeState: BottomNavBadgeState,
    updateBadges: (BottomNavBadgeState) -> Unit,
    requestGoogleSignIn: (onGoogleSignInSucceed: (GoogleSignInAccount?) -> Unit) -> Unit,
    otpListener: (onOtpReceived: (String) -> Unit) -> Unit,
    startMediaService: () -> Unit,
    stopMediaService: () -> Unit,
    navigationEvent: SharedFlow<NavigationEvent>,
    onScreenLoaded: (Screen?) -> Unit,
    requestAppRestart: () -> Unit,
    onStudentChatFinished: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // The local copy starts as a default BottomNavBadgeState. It is overwritten whenever the
    // bottomNavBadgeState parameter changes, because LaunchedEffect restarts when its key changes.
    var mBottomNavBadgeState by remember { mutableStateOf(BottomNavBadgeState()) }
    LaunchedEffect(bottomNavBadgeState) {
        mBottomNavBadgeState = bottomNavBadgeState
    }
    // Both run before the Scaffold and use the same navController that the NavHost below is bound
    // to.
    NavigateTo(navigationEvent, navController)
    TopScreenChecker(navController, onScreenLoaded)
    Scaffold(
        bottomBar = {
            BottomNavigationBar(
                navController,
                mBottomNavBadgeState,
                updateBadges,
            )
        },
        backgroundColor = MainTheme.colors.background
    ) { padding ->
        var isLoggedIn by remember { mutableStateOf(false) }
        // isLoggedIn is remembered only inside this content lambda and starts false, so a fresh
        // composition begins at "auth_graph". After loggedIn sets it true, recomposition passes
        // "home_graph".
        val startDestination = if (!isLoggedIn) "auth_graph" else "home_graph"
        NavHost(
            navController = navController,
            startDestination = startDestination,
        ) {
            // loggedIn is the only code shown that writes isLoggedIn.
            loginNavGraph(
                navController = navController,
                requestGoogleSignIn = requestGoogleSignIn,
                loggedIn = {
                    isLoggedIn = true
                },
                otpListener = otpListener,
                requestAppRestart = requestAppRestart
            )
            profileNavGraph(navController, onStudentChatFinished, onReport)
            feedNavGraph(navController)
            leitnerNavGraph(navController)
            competitionNavGraph(navController)
            exploreNavGraph(navController, onReport)
            homeNavGraph(navController, startMediaService, stopMediaService, onReport)
        }
    }
}

@Composable
private fun NavigateTo(
    flow: SharedFlow<NavigationEvent>,
    navController: NavHostController
) {
    // Keyed on Unit, the collector starts once and is cancelled when NavigateTo leaves
    // composition. Events emitted while nothing collects are lost unless the SharedFlow replays
    // them.
    LaunchedEffect(Unit) {
        flow.collect { event ->
            when (event) {
                NavigationEvent.NavigateToChallenge -> {
                    // Pops back to Lesson without removing it (inclusive = false), then switches
                    // to the Challenges bottom-bar root. If Lesson is not on the back stack, the
                    // pop does nothing and its result is ignored.
                    navController.popBackStack(
                        Screen.Lesson.route,
                        inclusive = false
                    )
                    navController.navigateToBottomNavBarRoot(Screen.Challenges.route)
                }

                is NavigationEvent.NavigateToOtherProfile -> {
                    // A null studentId makes this event a no-op.
                    event.studentId?.let {
                        navController.navigate(Screen.StudentProfile.createRoute(it))
                    }
                }

                is NavigationEvent.NavigateToStore -> {
                    navController.navigate(
                        Screen.Shop.createRoute(
                            refillStreak = event.refillStreak
                        )
                    )
                }

                is NavigationEvent.NavigateToLexemeSearchModal -> {
                    // The event text becomes initialQuery with isDialogMode true, and toNavType
                    // packs both into the route argument.
                    navController.navigate(
                        Screen.LexemeSearch.createRoute(
                            LexemeSearchNavType(
                                initialQuery = event.text,
                                isDialogMode = true
                            ).toNavType()
                        )
                    )
                }

                is NavigationEvent.NavigateToDeeplinkDestination -> {
                    event.intent.data?.let { uri ->
                        // strip the site and deeplink prefixes to get the in-app route
                        val startRoute =
                            uri.toString()
                                .removePrefix("https://app.example/")
                                .removePrefix("deeplink/")

                        if (startRoute.isBlank())
                            // return@let skips only this event; collection continues with the next
                            // one.
                            return@let

                        try {
                            // Only these exact strings match. "shop/?status=success&x=1" falls
                            // through to the generic routing below, and return@collect ends
                            // handling of the current event only.
                            when (startRoute) {
                                "shop/?status=success", "shop/?status=failure" -> {
                                    // The status is read from the original uri, so the manager
                                    // receives "success" or "failure" here.
                                    DirectPaymentResultManager.updatePaymentResult(uri.getQueryParameter("status").orEmpty())
                                    return@collect
                                }
                                "profile/referral" -> {
                                    navController.navigate(Screen.Referral.route)
                                    return@collect
                                }
                            }
                            // Both sides pass through baseRoute and are lowercased, so a case
                            // difference still counts as a top-level match. A match resets to that
                            // bottom-bar root, while anything else is pushed onto the stack.
                            val topLevelRouteNames = Screen.topLevelRoutes.map { baseRoute(it).lowercase() }
                            val routeInString = baseRoute(startRoute).lowercase()
                            if (topLevelRouteNames.contains(routeInString)) {
                                navController.navigateToBottomNavBarRoot(
                                    route = startRoute
                                )
                            } else {
                                navController.navigate(startRoute)
                            }
                        } catch (e: Exception) {
                            // An exception such as navigate's IllegalArgumentException for an
                            // unknown route is printed and swallowed inside the collect lambda, so
                            // later events are still handled.
                            e.printStackTrace()
                        }
                    }
                }

            }
        }
    }
}
