/*
 * Builds a nested navigation graph, "feed_graph", that opens on the feed screen and also holds a
 * screen listing all reactions to an activity. Each screen reports user actions through callbacks,
 * and this code turns each callback into a call on the shared navController, either to a route
 * inside this graph or to another graph.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_feed.screen.allReactions.AllReactionsScreen
import valsalio.amooz.feature_feed.screen.feed.FeedScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.navigateToGraph

fun NavGraphBuilder.feedNavGraph(
    navController: NavHostController,
) {
    navigation(startDestination = Screen.Feed.route, route = "feed_graph") {
        // The parameter named prevBackStackEntry gets this feed entry's own saved state handle,
        // not an earlier entry's; openChat writes "type" = true into whichever entry is current
        // when tapped.
        composableAnim(route = Screen.Feed.route) { backStackEntry ->
            // Read from the feed screen's own back stack entry.
            val savedStateHandle = backStackEntry.savedStateHandle
            FeedScreen(
                prevBackStackEntry = savedStateHandle,
                openFriendLyChallenge = { navController.navigateToGraph("competition_graph") },
                onOpenOtherProfile = { studentId ->
                    studentId?.let {
                        // Reached only with a non-null id; a null id makes the tap do nothing.
                        navController.navigate(Screen.StudentProfile.createRoute(it))
                    }
                },
                onOpenProfile = { navController.navigateToGraph("profile_graph") },
                openChat = { teacherId ->
                    navController.currentBackStackEntry?.savedStateHandle?.set("type", true)
                    navController.navigate(Screen.Chat.createRoute(teacherId, true))
                },
                onNavigateToStore = {
                    navController.navigate(Screen.Shop.createRoute(true))
                },
                onShowAllReaction = { activityId, type ->
                    if (activityId != null && type != null) {
                        // Navigates only when both values are present; they fill the activity_id
                        // and type arguments declared below.
                        navController.navigate(Screen.Reactions.createRoute(activityId, type))
                    }
                },
                openCrisp = { navController.navigate(Screen.Crisp.route) }

            )
        }
        // activity_id is parsed as an Int and type as a String when the route is matched.
        composableAnim(
            route = Screen.Reactions.route,
            arguments = listOf(
                navArgument("activity_id") { type = NavType.IntType },
                navArgument("type") { type = NavType.StringType },
            ),
        ) {
            AllReactionsScreen(
                onOpenOtherProfile = {
                    it?.let {
                        // Same null rule as the feed screen: no id, no navigation.
                        navController.navigate(Screen.StudentProfile.createRoute(it))
                    }
                },
                onOpenProfile = { navController.navigateToGraph("profile_graph") },
                onOpenCrisp = navTo(navController, Screen.Crisp),
                onExit = { navController.popBackStack() }
            )
        }

    }
}
