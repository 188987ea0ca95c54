/*
 * Hosts the introduce-to-friends screen and routes its callbacks: claiming a reward opens the
 * reward destination, inviting opens the referral list, and exit pops the back stack.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.feature_student.screen.introduceToFriends.IntroduceToFriendsScreen
import valsalio.amooz.main.presentation.util.navTo

/**
 * <p>Composable destination for introducing the app to friends, with navigation to the
 * referral list and the reward screen.</p>
 */
@Composable
internal fun ProfileIntroduceToFriendsRoute(navController: NavHostController) {
    // The reward route always carries rewardId -1 plus the string "Affiliate" from
    // ActivityTypeReward.Affiliate.name, so every claim made here pushes the same route.
    IntroduceToFriendsScreen(
        onReceiveReward = {
            navController.navigate(
                Screen.Reward.createRoute(
                    rewardId = -1,
                    activityType = ActivityTypeReward.Affiliate.name
                )
            )
        },
        onInvite = { navController.navigate(Screen.ReferralList.route) },
        onOpenCrisp = navTo(navController, Screen.Crisp),
        onExit = { navController.popBackStack() },
    )
}
