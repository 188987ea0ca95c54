/*
 * Registers the profile section's destinations as one nested navigation graph. Each route maps to
 * content built from the shared NavHostController, so all screens move through the same back
 * stack. Typed arguments are declared per route, and the purchase and gift routes open as
 * full-screen dialogs instead of screens.
 */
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
 * onStudentChatFinished reaches only the chat destination, while onReport goes to the student
 * profile, chat and report destinations.
 */
fun NavGraphBuilder.profileNavGraph(
    navController: NavHostController,
    onStudentChatFinished: () -> Unit,
    onReport: (ReportModel) -> Unit,
) {
    // Navigating to "profile_graph" lands on Screen.Profile as the graph's start destination.
    navigation(
        startDestination = Screen.Profile.route,
        route = "profile_graph"
    ) {
        // with makes the content object the receiver so its invoke runs on the back-stack entry,
        // while the composable lambda's own scope stays available as an outer receiver.
        composable(route = Screen.Profile.route) { with(ProfileNavGraphMyProfile(navController)) { invoke(it) } }
        composable(route = Screen.EditProfile.route) { ProfileEditRoute(navController) }
        // A navArgument name must match a placeholder in the route pattern for Navigation to
        // extract it; here user_id is parsed as an Int.
        composable(
            route = Screen.StudentProfile.route,
            arguments = listOf(navArgument("user_id") { type = NavType.IntType })
        ) { ProfileNavGraph4(navController, onReport)(this, it) }
        // user_id is declared as a String here, unlike the Int used by the profile, achievements
        // and badges routes, so "42" reaches the chat content as text.
        composable(
            route = Screen.Chat.route,
            arguments = listOf(navArgument("user_id") { type = NavType.StringType })
        ) { ProfileNavGraph6(navController, onStudentChatFinished, onReport)(this, it) }
        composable(
            route = Screen.StudentAchievements.route,
            arguments = listOf(navArgument("user_id") { type = NavType.IntType })
        ) { ProfileNavGraph8(navController)(this, it) }
        composable(
            route = Screen.StudentBadges.route,
            arguments = listOf(navArgument("user_id") { type = NavType.IntType })
        ) { with(ProfileNavGraphBadges(navController)) { invoke(it) } }

        // cefr_level_value is parsed as a Float, so a route value of 3.5 arrives as 3.5f.
        composable(
            route = Screen.CefrLevel.route,
            arguments = listOf(navArgument(name = "cefr_level_value") {
                type = NavType.FloatType
            })
        ) { with(ProfileNavGraphCefrLevel(navController)) { invoke(it) } }

        composable(route = Screen.FindContacts.route) { with(ProfileNavGraphFindContacts(navController)) { invoke(it) } }
        composable(route = Screen.SuggestedFriends.route) { with(ProfileNavGraphSuggestedFriends(navController)) { invoke(it) } }
        composable(route = Screen.SearchFriends.route) { ProfileSearchFriendsRoute(navController) }
        // The custom NavType decodes "args", so the route must carry the encoding that
        // RelationsNavType expects.
        composable(
            route = Screen.Relations.route,
            arguments = listOf(navArgument("args") { type = RelationsNavType.NavigationType }),
        ) { ProfileRelationsRoute(navController) }
        composable(
            route = Screen.DailyGoal.route,
            arguments = listOf(navArgument("has_chain") { type = NavType.BoolType })
        ) { ProfileDailyGoalRoute(navController) }
        composable(route = Screen.Reward.route) { ProfileRewardRoute(navController) }
        composable(route = Screen.Referral.route) { ProfileIntroduceToFriendsRoute(navController) }
        composable(route = Screen.ReferralList.route) { ProfileReferralListRoute(navController) }
        composable(route = Screen.Settings.route) { SettingsScreenContent(navController)(this, it) }
        composable(route = Screen.Appearance.route) { AppearanceScreenContent(navController)(this, it) }
        composable(route = Screen.NotificationSettings.route) {
            NotificationSettingsScreenContent(navController)(this, it)
        }
        composable(route = Screen.LessonPlayerSettings.route) {
            LessonPlayerSettingScreenContent(navController)(this, it)
        }
        composable(route = Screen.LeitnerSettings.route) { LeitnerSettingScreenContent(navController)(this, it) }

        composable(route = Screen.AboutUs.route) { AboutUsScreenContent(navController)(this, it) }
        composable(route = Screen.UnSafeDirectPurchase.route) {
            with(UnSafeDirectPurchaseContent(navController)) { invoke(it) }
        }

        composable(route = Screen.Report.route) {
            with(ReportSettingsContent(navController, onReport)) { invoke(it) }
        }

        composable(route = Screen.Shop.route) { with(StoreContent(navController)) { invoke(it) } }

        composable(route = Screen.FontAndSizeSettings.route) {
            with(FontSizeAndTypeContent(navController)) { invoke(it) }
        }

        composable(route = Screen.PlayerLineSpacing.route) {
            with(LessonPlayerLineSpacingContent(navController)) { invoke(it) }
        }

        // Only the purchase dialog passes applySafeInsets = true; Gift keeps the default.
        dialogFullScreen(Screen.Purchase.route, applySafeInsets = true) {
            // The dialog content receives only the back-stack entry, with no composable scope.
            PaymentResultContent(navController)(it)
        }

        dialogFullScreen(Screen.Gift.route) {
            GiftContent(navController)(it)
        }
    }
}
