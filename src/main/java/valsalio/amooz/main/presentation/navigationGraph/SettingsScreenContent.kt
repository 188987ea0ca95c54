/*
 * Acts as the hub of the settings area: invoke renders the main settings screen and supplies one
 * callback per entry, each moving the NavHostController to the matching destination. Most
 * callbacks come from navTo and are created up front on every composition, while daily goal,
 * referral and Crisp navigate through inline lambdas and exit pops the back stack. Sign-out skips
 * navigation entirely and relaunches the hosting activity.
 */
package valsalio.amooz.main.presentation.navigationGraph

import android.content.Intent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.extension.getActivity
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_settings.screen.main.SettingScreen
import valsalio.amooz.main.presentation.util.navTo

internal class SettingsScreenContent(
    private val navController :NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry:NavBackStackEntry) {
        // Resolved from the composition's Context; it may be null, so the sign-out calls below use
        // safe calls and do nothing when no activity is found.
        val activity = LocalContext.current.getActivity()
        val toShop = navController.navTo(Screen.Shop)
        val toGeneralSetting = navController.navTo(Screen.GeneralSettings)
        val toAppearance = navController.navTo(Screen.Appearance)
        val toNotificationSettings = navController.navTo(Screen.NotificationSettings)
        val toLessonPlayer = navController.navTo(Screen.LessonPlayerSettings)
        val toLeitner = navController.navTo(Screen.LeitnerSettings)
        val toAboutUs = navController.navTo(Screen.AboutUs)
        val toUnSafePurchase = navController.navTo(Screen.UnSafeDirectPurchase)
        val toReport = navController.navTo(Screen.Report)
        SettingScreen(
            onExit = { navController.popBackStack() },
            navigateToDailyGoal = { navController.navigate(Screen.DailyGoal.createRoute()) },
            navigateToStore = toShop,
            navigateToGeneralSetting = toGeneralSetting,
            navigateToAppearance = toAppearance,
            navigateToNotificationAndReminders = toNotificationSettings,
            navigateToLessonPlayer = toLessonPlayer,
            navigateToLeitner = toLeitner,
            navigateToComment = { },
            navigateToIntroduce = {
                navController.navigate(Screen.Referral.route)
            },
            navigateToAboutUs = toAboutUs,
            signOut = {
                // Restart the current activity
                activity?.finish()
                activity?.startActivity(Intent(activity, activity::class.java))
            },
            onOpenUnSafeDirectPurchase = toUnSafePurchase,
            navigateToReport = toReport,
            navigateToCommunication = {
                navController.navigate(Screen.Crisp.route)
            }
        )
    }
}
