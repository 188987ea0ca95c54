/*
 * Registers the competition section of the app as a nested navigation graph named
 * "competition_graph" that opens on the competition screen. Each destination builds its callbacks
 * from the one shared NavHostController, most of them wrapped in remember keyed on that
 * controller, and passes them to a screen composable, so the screens never touch the controller
 * themselves. Forward moves call navigate with a route from Screen. Back moves call popBackStack.
 * The profile section is reached through navigateToGraph with a graph name instead of a screen
 * route. Two destinations replace themselves with a reward screen by popping before they navigate.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.feature_competition.screen.challenges.ChallengesScreen
import valsalio.amooz.feature_competition.screen.competition.CompetitionScreen
import valsalio.amooz.feature_competition.screen.friendQuest.FriendQuestScreen
import valsalio.amooz.feature_competition.screen.league.LeagueScreen
import valsalio.amooz.feature_competition.screen.monthlyChallenge.MonthlyChallengeScreen
import valsalio.amooz.feature_competition.screen.result_league.ResultLeagueScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.navigateToGraph

/**
 * Must be called inside a NavHost builder. Every lambda below captures the same navController, so
 * each one changes whatever back stack that controller currently holds.
 */
fun NavGraphBuilder.competitionNavGraph(navController: NavHostController) {
    // The route string names the nested graph as a whole. startDestination must equal a route
    // registered inside the block, here the Competition route registered first.
    navigation(
        startDestination = Screen.Competition.route,
        route = "competition_graph",
    ) {
        // The start destination is registered with composable, while every other destination below
        // is registered with composableAnim.
        composable(Screen.Competition.route) {
            val toCrisp = navController.navTo(Screen.Crisp)
            // remember(navController) keeps the same lambda instance across recompositions and
            // builds a new one only when a different controller is passed. This stops
            // CompetitionScreen from receiving a fresh callback object on each recomposition.
            val toSuggestedFriends =
                remember(navController) {
                    {
                        navController.navigate(Screen.SuggestedFriends.route)
                    }
                }
            val toMonthlyChallenge =
                remember(navController) {
                    { challengeId: Int ->
                        navController
                            .navigate(
                                Screen.MonthlyChallenge.createRoute(challengeId),
                            )
                    }
                }
            // A null studentId is ignored and nothing is navigated, so the screen can pass an
            // optional id without checking it first.
            val toStudentProfile =
                remember(navController) {
                    { studentId: Int? ->
                        if (studentId != null) {
                            navController
                                .navigate(
                                    Screen.StudentProfile.createRoute(studentId),
                                )
                        }
                    }
                }
            // Navigates by the profile graph's route name rather than through a Screen entry.
            val toProfileGraph =
                remember(navController) {
                    {
                        navController
                            .navigateToGraph(
                                "profile_graph",
                            )
                    }
                }
            val toFriendQuest =
                remember(navController) {
                    {
                        navController
                            .navigate(
                                Screen.FriendQuest.route,
                            )
                    }
                }
            val toLeagueResult =
                remember(navController) {
                    {
                        navController
                            .navigate(
                                Screen.LeagueResult.route,
                            )
                    }
                }
            CompetitionScreen(
                onAddNewFriends = toSuggestedFriends,
                openMonthlyChallenge = toMonthlyChallenge,
                onOpenOtherProfile = toStudentProfile,
                onOpenProfile = toProfileGraph,
                onOpenFriendQuest = toFriendQuest,
                onOpenCrisp = toCrisp,
                onShowLeagueResult = toLeagueResult,
            )
        }

        // The callbacks reach LeagueScreen by position, so their order must stay: league result,
        // other student's profile, Crisp, own profile graph.
        composableAnim(Screen.League.route) {
            val toCrisp = navController.navTo(Screen.Crisp)
            val toLeagueResult =
                remember(navController) {
                    {
                        navController
                            .navigate(
                                Screen.LeagueResult.route,
                            )
                    }
                }
            val toStudentProfile =
                remember(navController) {
                    { studentId: Int? ->
                        if (studentId != null) {
                            navController
                                .navigate(
                                    Screen.StudentProfile.createRoute(studentId),
                                )
                        }
                    }
                }
            val toProfileGraph =
                remember(navController) {
                    {
                        navController
                            .navigateToGraph(
                                "profile_graph",
                            )
                    }
                }
            LeagueScreen(toLeagueResult, toStudentProfile, toCrisp, toProfileGraph)
        }

        composableAnim(Screen.LeagueResult.route) {
            val onBack: () -> Unit =
                remember(navController) {
                    {
                        navController
                            .popBackStack()
                    }
                }
            val onRewardClick: () -> Unit =
                remember(navController) {
                    {
                        // Popping first removes LeagueResult before Reward is pushed, so Back from
                        // Reward skips the result screen. For example, a stack of Competition then
                        // LeagueResult becomes Competition then Reward.
                        navController.popBackStack()
                        // The reward route is built with a fixed -1 as its first argument and the
                        // League constant's name as a string for the activity type.
                        navController.navigate(
                            Screen.Reward.createRoute(-1, ActivityTypeReward.League.name),
                        )
                    }
                }
            ResultLeagueScreen(onBack, onRewardClick)
        }

        composableAnim(Screen.Challenges.route) {
            val toSuggestedFriends =
                remember(navController) {
                    {
                        navController.navigate(Screen.SuggestedFriends.route)
                    }
                }
            val toMonthlyChallenge =
                remember(navController) {
                    { id: Int ->
                        navController
                            .navigate(
                                Screen.MonthlyChallenge.createRoute(id),
                            )
                    }
                }
            // Unlike the other destinations, this callback takes a non-null Int, so
            // ChallengesScreen must supply an id each time it is called.
            val toStudentProfile =
                remember(navController) {
                    { id: Int ->
                        navController
                            .navigate(
                                Screen.StudentProfile.createRoute(id),
                            )
                    }
                }
            val toProfileGraph =
                remember(navController) {
                    {
                        navController
                            .navigateToGraph(
                                "profile_graph",
                            )
                    }
                }
            val toFriendQuest =
                remember(navController) {
                    {
                        navController
                            .navigate(
                                Screen.FriendQuest.route,
                            )
                    }
                }
            // Here Crisp is opened by navigating directly to Screen.Crisp.route rather than
            // through navTo.
            val toCrisp =
                remember(navController) {
                    {
                        navController
                            .navigate(
                                Screen.Crisp.route,
                            )
                    }
                }
            // All six callbacks are passed by position, so reordering either this list or
            // ChallengesScreen's parameters would wire each action to the wrong destination.
            ChallengesScreen(
                toSuggestedFriends,
                toMonthlyChallenge,
                toStudentProfile,
                toProfileGraph,
                toFriendQuest,
                toCrisp,
            )
        }

        // The argument name must match the placeholder in Screen.MonthlyChallenge.route. IntType
        // makes the navigation library parse that segment as an Int, so a route whose segment is
        // not an integer does not match this destination.
        composableAnim(
            Screen.MonthlyChallenge.route,
            arguments =
                listOf(
                    navArgument("challenge_item_id") {
                        type = NavType.IntType
                    },
                ),
        ) {
            // MonthlyChallengeScreen gets no challenge id parameter here. The value exists only in
            // this back stack entry's arguments.
            val toCrisp = navController.navTo(Screen.Crisp)
            val onBack: () -> Unit =
                remember(navController) {
                    {
                        navController
                            .popBackStack()
                    }
                }
            MonthlyChallengeScreen(
                onOpenCrisp = toCrisp,
                onExit = onBack,
            )
        }

        composableAnim(Screen.FriendQuest.route) {
            val onBack: () -> Unit =
                remember(navController) {
                    {
                        navController
                            .popBackStack()
                    }
                }
            val toCrisp =
                remember(navController) {
                    {
                        navController
                            .navigate(
                                Screen.Crisp.route,
                            )
                    }
                }
            // This pops and then pushes Reward, like the league result does, but it uses the bare
            // Reward.route with no createRoute arguments.
            val onBackToReward =
                remember(navController) {
                    {
                        // Removing FriendQuest first means Back from Reward returns to the screen
                        // that opened the quest.
                        navController.popBackStack()
                        navController.navigate(Screen.Reward.route)
                    }
                }
            FriendQuestScreen(
                onExit = onBack,
                onOpenCrisp = toCrisp,
                onNavigateToReward = onBackToReward,
            )
        }
    }
}
