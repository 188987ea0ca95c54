/*
 * Binds the notification settings screen to navigation: invoke renders it, popping the back stack
 * on back and opening the notification consent screen when consent is asked for.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_settings.screen.notifications.NotificationSettingsScreen

internal class NotificationSettingsScreenContent(
    private val navController :NavHostController
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry:NavBackStackEntry) {
        NotificationSettingsScreen(
            onConsent = {
                navController.navigate(Screen.NotificationConsent.createRoute(true))
            },
            onBack = {
                navController.popBackStack()
            }
        )
    }
}
