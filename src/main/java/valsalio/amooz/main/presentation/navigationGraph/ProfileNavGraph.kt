package valsalio.amooz.main.presentation.navigationGraph

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.RelationsNavType

/**
 * Registers every profile-area screen under the nested "profile_graph" route; onReport and
 * onStudentChatFinished are handed up to the caller rather than handled here.
 */
fun NavGraphBuilder.profileNavGraph(
    navController: NavHostController,
    onStudentChatFinished: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // Navigating to "profile_graph" opens Screen.Profile first, because it is the start
    // destination.
    navigation(
        startDestination = Screen.Profile.route,
        route = "profile_graph"
    ) {
        composable(route = Screen.Profile.route) { profileContent(navController) }
        composable(route = Screen.EditProfile.route) { editProfileContent(navController) }
        // Each navArgument name must match the placeholder in the route string; otherwise the
        // argument is not parsed from it, and a non-integer value here fails to parse as IntType.
        composable(
            route = Screen.StudentProfile.route,
            arguments = listOf(navArgument("user_id") { type = NavType.IntType })
        ) { studentProfileContent(navController, onReport) }
        // Chat declares "user_id" as a string while the profile, achievement and badge screens
        // declare it as an int, so callers must build each route with the matching form.
        composable(
            route = Screen.Chat.route,
            arguments = listOf(navArgument("user_id") { type = NavType.StringType })
        ) { chatContent(navController, onStudentChatFinished, onReport) }
        composable(
            route = Screen.StudentAchievements.route,
            arguments = listOf(navArgument("user_id") { type = NavType.IntType })
        ) { studentAchievementsContent(navController) }
        composable(
            route = Screen.StudentBadges.route,
            arguments = listOf(navArgument("user_id") { type = NavType.IntType })
        ) { studentBadgesContent(navController) }

        composable(
            route = Screen.CefrLevel.route,
            arguments = listOf(navArgument(name = "cefr_level_value") {
                type = NavType.FloatType
            })
        ) { cefrLevelContent(navController) }

        composable(route = Screen.FindContacts.route) { findContactsContent(navController) }
        composable(route = Screen.SuggestedFriends.route) { suggestedFriendsContent(navController) }
        composable(route = Screen.SearchFriends.route) { searchFriendsContent(navController) }
        // The "args" value is parsed back by RelationsNavType, so it must be written into the
        // route in the form that type reads.
        composable(
            route = Screen.Relations.route,
            arguments = listOf(navArgument("args") { type = RelationsNavType.NavigationType }),
        ) { relationsContent(navController) }
        composable(
            route = Screen.DailyGoal.route,
            arguments = listOf(navArgument("has_chain") { type = NavType.BoolType })
        ) { dailyGoalContent(navController) }
        composable(route = Screen.Reward.route) { rewardContent(navController) }
        composable(route = Screen.Referral.route) { referralContent(navController) }
        composable(route = Screen.ReferralList.route) { referralListContent(navController) }
        composable(route = Screen.Settings.route) { settingsContent(navController) }
        composable(route = Screen.Appearance.route) { appearanceContent(navController) }
        composable(route = Screen.NotificationSettings.route) {
            notificationSettingsContent(navController)
        }
        composable(route = Screen.LessonPlayerSettings.route) {
            lessonPlayerSettingsContent(navController)
        }
        composable(route = Screen.LeitnerSettings.route) { leitnerSettingsContent(navController) }

        composable(route = Screen.AboutUs.route) { aboutUsContent(navController) }
        composable(route = Screen.UnSafeDirectPurchase.route) {
            unSafeDirectPurchaseContent(navController)
        }

        composable(route = Screen.Report.route) {
            reportContent(navController, onReport)
        }

        composable(route = Screen.Shop.route) { shopContent(navController) }

        composable(route = Screen.FontAndSizeSettings.route) {
            fontAndSizeSettingsContent(
                navController
            )
        }

        composable(route = Screen.PlayerLineSpacing.route) {
            playerLineSpacingContent(
                navController
            )
        }

        // Only the purchase dialog passes applyWindowInsets = true; Gift keeps the default.
        dialogFullScreen(Screen.Purchase.route, applyWindowInsets = true) {
            purchaseContent(navController)
        }

        dialogFullScreen(Screen.Gift.route) {
            giftContent(navController)
        }
    }
}
