/*
 * Adds a nested graph named league_graph that starts at the League screen and also holds the
 * league result screen. Both are registered through composableAnim. Screen callbacks become
 * NavHostController navigations.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation

import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.feature_competition.screen.league.LeagueScreen
import valsalio.amooz.feature_competition.screen.result_league.ResultLeagueScreen
import valsalio.amooz.main.presentation.util.navTo

fun NavGraphBuilder.leagueNavGraph(navController: NavHostController) {
    navigation(Screen.League.route, "league_graph") {
        composableAnim(Screen.League.route) {
            // If the userId is null, opening another profile does nothing.
            LeagueScreen(
                onShowLeagueResult = {
                    navController.navigate(Screen.LeagueResult.route)
                },
                onOpenOtherProfile = { userId ->
                    userId?.let { navController.navigate(Screen.StudentProfile.createRoute(it)) }
                },
                onOpenCrisp = navController.navTo(Screen.Crisp),
                onOpenProfile = {
                    navController.navigate(Screen.Profile.route)
                }
            )
        }
        composableAnim(Screen.LeagueResult.route) {
            // Both callbacks pop back to League without removing it (inclusive false).
            // onOpenReward then pushes Reward on top of League, so leaving Reward returns to
            // League instead of this result screen.
            ResultLeagueScreen(
                onExit = {
                    navController.popBackStack(Screen.League.route, false)
                },
                onOpenReward = {
                    navController.popBackStack(Screen.League.route, false)
                    navController.navigate(Screen.Reward.createRoute(-1, ActivityTypeReward.League.name))
                }
            )
        }
    }
}
