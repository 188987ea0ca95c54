/*
 * Builds the nested "leitner_graph" navigation graph, which starts at the Leitner screen and holds
 * the list, search and review screens as well as three full-screen dialogs (search, lexeme modal
 * and tooltip). Each screen gets its back-stack entry's savedStateHandle, which carries the
 * arguments decoded from its route, and navigation callbacks wrapped in remember keyed on
 * navController, so the lambdas are rebuilt only when the controller changes. Data goes forward by
 * serializing a nav type into the route through createRoute and toNavType. Results come back when
 * a dialog writes a Gson JSON string into the saved state of the entry below it and then pops
 * itself, so the value has to be written before the pop.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import valsalio.amooz.common.model.LexemeModalAndToolTipModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.LexemeModalNavType
import valsalio.amooz.common.navigation.navType.LexemeSearchNavType
import valsalio.amooz.common.navigation.navType.LexemeToolTipNavType
import valsalio.amooz.common.navigation.navType.SessionResultNavType
import valsalio.amooz.common.navigation.navType.ShoppingNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.feature_leitner.screen.leitner.LeitnerScreen
import valsalio.amooz.feature_leitner.screen.leitnerList.LeitnerListScreen
import valsalio.amooz.feature_leitner.screen.leitnerReview.LeitnerReviewScreen
import valsalio.amooz.feature_leitner.screen.lexemeModal.LexemeModalScreen
import valsalio.amooz.feature_leitner.screen.lexemeSearch.LexemeSearchScreen
import valsalio.amooz.feature_leitner.screen.lexemeToolTip.LexemeToolTipScreen
import valsalio.amooz.main.presentation.util.setPreviousSavedStateValue
import valsalio.amooz.main.presentation.util.setSavedStateValueForScreen

/**
 * Called from the app's NavHost builder with the controller that owns the back stack; every
 * callback below acts on that single controller.
 */
fun NavGraphBuilder.leitnerNavGraph(navController: NavHostController) {
    navigation(startDestination = Screen.Leitner.route, route = "leitner_graph") {

        composable(Screen.Leitner.route) { backStackEntry ->
            val currentBackStackEntry by navController.currentBackStackEntryAsState()
            // Parent route of whatever destination is on top of the stack, not of this entry.
            // Dialogs declared in this graph also have "leitner_graph" as parent, so opening the
            // lexeme modal over Leitner keeps the flag true, while a destination in another graph
            // turns it false.
            val currentGraphRoute = currentBackStackEntry?.destination?.parent?.route
            LeitnerScreen(
                backStackEntry.savedStateHandle,
                // null while the current graph route is unknown
                (currentGraphRoute == "leitner_graph").takeIf { currentGraphRoute != null },
                onNavigateToLexemeSearch = remember(navController) {
                    {
                        // Search is opened from here with a default LexemeSearchNavType, unlike
                        // the list screen, which passes its own.
                        navController.navigate(
                            Screen.LexemeSearch.createRoute(LexemeSearchNavType().toNavType())
                        )
                    }
                },
                onNavigateToLeitnerList = remember(navController) {
                    {
                        // The value LeitnerScreen hands to this callback goes straight into the
                        // list route without conversion.
                        navController.navigate(
                            Screen.LeitnerList.createRoute(it)
                        )
                    }
                },
                onNavigateToLeitnerReview = remember(navController) {
                    {
                        // Review takes no route arguments, so the plain route string is used.
                        navController.navigate(
                            Screen.LeitnerReview.route
                        )
                    }
                },
                onNavigateToStore = remember(navController) {
                    { navType: ShoppingNavType ->
                        navController.navigate(
                            Screen.Purchase.createRoute(navType)
                        )
                    }
                },
                onNavigateToUnSafeDirectPurchase = remember(navController) {
                    {
                        // Same target as the identical callbacks in the modal and tooltip dialogs
                        // below.
                        navController.navigate(
                            Screen.UnSafeDirectPurchase.route
                        )
                    }
                },
                onShowLexemeModal = remember(navController) {
                    { navType: LexemeModalNavType ->
                        navController.navigate(
                            Screen.LexemeModal.createRoute(navType.toNavType())
                        )
                    }
                },
            )
        }

        // Declares no navArgument entries, so any route arguments reach the screen untyped through
        // savedStateHandle.
        composable(Screen.LeitnerList.route) { backStackEntry ->
            LeitnerListScreen(
                backStackEntry.savedStateHandle,
                onExit = remember(navController) {
                    {
                        // Popping returns to the entry that opened the list, normally Leitner.
                        navController.popBackStack()
                    }
                },
                onNavigateToLexemeSearch = remember(navController) {
                    { navType: LexemeSearchNavType ->
                        navController.navigate(
                            Screen.LexemeSearch.createRoute(navType.toNavType())
                        )
                    }
                },
                onShowLexemeModal = remember(navController) {
                    { navType: LexemeModalNavType ->
                        navController.navigate(
                            Screen.LexemeModal.createRoute(navType.toNavType())
                        )
                    }
                },
            )
        }

        // Plain, non-dialog search destination, reached from the Leitner and list screens.
        composable(
            route = Screen.LexemeSearch.route,
            arguments = listOf(
                navArgument("args") {
                    // The custom NavType turns the "args" segment written by createRoute back into
                    // a LexemeSearchNavType, which the screen reads from savedStateHandle.
                    type = LexemeSearchNavType.NavigationType
                }
            ),
        ) { backStackEntry ->
            LexemeSearchScreen(
                backStackEntry.savedStateHandle,
                onExit = remember(navController) {
                    {
                        // A plain pop with no result; the caller receives nothing from search.
                        navController.popBackStack()
                    }
                },
                onShowLexemeModal = remember(navController) {
                    { navType: LexemeModalNavType ->
                        navController.navigate(
                            Screen.LexemeModal.createRoute(navType.toNavType())
                        )
                    }
                },
            )
        }

        // The same search screen shown as a full-screen dialog, opened from a word tapped in the
        // lexeme modal or the tooltip. It differs from the destination above only in how it shows
        // a lexeme.
        dialogFullScreen(
            route = Screen.LexemeSearchModal.route,
            true,
            arguments = listOf(
                navArgument("args") {
                    type = LexemeSearchNavType.NavigationType
                }
            ),
        ) { backStackEntry ->
            LexemeSearchScreen(
                backStackEntry.savedStateHandle,
                onExit = remember(navController) {
                    {
                        // A plain pop, so the modal below sees no new request.
                        navController.popBackStack()
                    }
                },
                onShowLexemeModal = remember(navController) {
                    { navType: LexemeModalNavType ->
                        navController.setPreviousSavedStateValue(
                            key = "LEXEME_MODAL_NEW_LEXEME_REQUEST",
                            value = Gson().toJson(navType)
                        )
                        // The request JSON is stored under LEXEME_MODAL_NEW_LEXEME_REQUEST in the
                        // entry below before this pop, so the modal underneath can open the new
                        // lexeme itself instead of stacking a second modal. Launching on
                        // Dispatchers.Main posts the pop to a later main-thread turn instead of
                        // running it inside the callback.
                        CoroutineScope(Dispatchers.Main).launch { navController.popBackStack() }
                    }
                },
            )
        }

        // Review session; on finishing it is swapped for the session result screen.
        composable(Screen.LeitnerReview.route) { backStackEntry ->
            LeitnerReviewScreen(
                backStackEntry.savedStateHandle,
                onExit = remember(navController) {
                    {
                        // Leaves the review without recording a result.
                        navController.popBackStack()
                    }
                },
                onContinueResult = remember(navController) {
                    { navType: SessionResultNavType ->
                        navController.setSavedStateValueForScreen(
                            screen = Screen.Lesson.route,
                            key = "back_to_leitner",
                            value = true
                        )
                        // The flag is written first, while the entries are still on the stack.
                        // Popping review and then navigating puts SessionResult where review was,
                        // so going back from the result lands on Leitner and not on a finished
                        // review.
                        navController.popBackStack()
                        navController.navigate(Screen.SessionResult.createRoute(navType.toNavType()))
                    }
                },
                onShowLexemeModal = remember(navController) {
                    { navType: LexemeModalNavType ->
                        navController.navigate(
                            Screen.LexemeModal.createRoute(navType.toNavType())
                        )
                    }
                },
            )
        }

        // Lexeme detail dialog, opened from the Leitner, list, search and review screens and from
        // the tooltip.
        dialogFullScreen(
            route = Screen.LexemeModal.route,
            true,
            arguments = listOf(
                navArgument("args") {
                    type = LexemeModalNavType.NavigationType
                }
            ),
        ) { backStackEntry ->
            LexemeModalScreen(
                backStackEntry.savedStateHandle,
                onLexemeWordClicked = remember(navController) {
                    {
                        // A tapped word opens the search dialog on top of this modal. That dialog
                        // reports back into this entry's saved state and does not add a modal of
                        // its own.
                        navController.navigate(
                            Screen.LexemeSearchModal.createRoute(it.toNavType())
                        )
                    }
                },
                onNavigateToStore = remember(navController) {
                    { navType: ShoppingNavType ->
                        navController.navigate(
                            Screen.Purchase.createRoute(navType)
                        )
                    }
                },
                onNavigateToUnSafeDirectPurchase = remember(navController) {
                    {
                        // Purchase flow opened over the modal, which stays on the stack beneath
                        // it.
                        navController.navigate(
                            Screen.UnSafeDirectPurchase.route
                        )
                    }
                },
                onExit = remember(navController) {
                    {
                        // The screen that opened the modal receives the exit value as JSON under
                        // LEXEME_MODAL_RESULT in its saved state, and has to parse it back with
                        // the matching type.
                        navController.setPreviousSavedStateValue(
                            key = "LEXEME_MODAL_RESULT",
                            value = Gson().toJson(it)
                        )
                        // Same deferral as the search dialog's pop: the result is stored first and
                        // the pop runs on a later main-thread dispatch.
                        CoroutineScope(Dispatchers.Main).launch { navController.popBackStack() }
                    }
                },
            )
        }

        // Tooltip shown as a full-screen dialog, with the arguments decoded by
        // LexemeToolTipNavType.
        dialogFullScreen(
            route = Screen.LexemeToolTip.route,
            true,
            arguments = listOf(
                navArgument("args") {
                    // This argument type differs from the modal's, although both dialogs share the
                    // same callbacks.
                    type = LexemeToolTipNavType.NavigationType
                }
            ),
        ) { backStackEntry ->
            // The tooltip dialog does not dim what lies behind it
            (LocalView.current.parent as DialogWindowProvider?)?.window?.setDimAmount(0f)
            // The word, store and purchase callbacks match the modal's. Only opening the full
            // modal and the exit path differ.
            LexemeToolTipScreen(
                backStackEntry.savedStateHandle,
                onLexemeWordClicked = remember(navController) {
                    {
                        navController.navigate(
                            Screen.LexemeSearchModal.createRoute(it.toNavType())
                        )
                    }
                },
                onNavigateToStore = remember(navController) {
                    { navType: ShoppingNavType ->
                        navController.navigate(
                            Screen.Purchase.createRoute(navType)
                        )
                    }
                },
                onNavigateToUnSafeDirectPurchase = remember(navController) {
                    {
                        navController.navigate(
                            Screen.UnSafeDirectPurchase.route
                        )
                    }
                },
                onOpenLexemeModal = remember(navController) {
                    { lexemeModalAndToolTipModel: LexemeModalAndToolTipModel? ->
                        navController.popBackStack()
                        // The tooltip pops itself right away, not through a coroutine. With a null
                        // model it only closes. Otherwise the modal takes the tooltip's place, so
                        // its LEXEME_MODAL_RESULT goes to the screen that sat under the tooltip.
                        lexemeModalAndToolTipModel?.let {
                            // The modal gets the tooltip's lexemeId, the whole model and the fixed
                            // origin "mediacast".
                            navController.navigate(
                                Screen.LexemeModal.createRoute(
                                    LexemeModalNavType(
                                        lexemeId = it.lexemeId,
                                        origin = "mediacast",
                                        lexemeModalAndToolTipModel = it
                                    ).toNavType()
                                )
                            )
                        }
                    }
                },
                onExit = remember(navController) {
                    {
                        // Uses the same key as the modal's exit, so the screen below reads results
                        // from either dialog through one key.
                        navController.setPreviousSavedStateValue(
                            key = "LEXEME_MODAL_RESULT",
                            value = Gson().toJson(it)
                        )
                        // Deferred pop that runs after the result is stored, as in the modal.
                        CoroutineScope(Dispatchers.Main).launch { navController.popBackStack() }
                    }
                },
            )
        }
    }
}
