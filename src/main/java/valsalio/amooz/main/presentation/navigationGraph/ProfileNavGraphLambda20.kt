/*
 * Shows the reward screen; continuing pops it off the back stack and returns to whatever pushed
 * the reward route, such as the introduce-to-friends destination.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_reward.screen.RewardScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * <p>Composable destination for displaying the reward screen.</p>
 */
@Composable
internal fun ProfileRewardRoute(navController: NavHostController) {
    RewardScreen(
        onOpenCrisp = navTo(navController, Screen.Crisp),
        onContinue = { navController.popBackStack() },
    )
}
