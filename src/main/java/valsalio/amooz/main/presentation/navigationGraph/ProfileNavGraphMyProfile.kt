/*
 * Renders the student's own profile screen and maps each of its navigation callbacks to a call on
 * the shared NavHostController. Most callbacks push a new destination, either a fixed route string
 * or one built by createRoute from values the screen supplies, such as a user id, a CEFR level or
 * an initial badge tab, while exit pops the back stack. Settings and Crisp go through the navTo
 * helper rather than an inline lambda.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.common.navigation.navType.RelationsNavType
import valsalio.amooz.common.navigation.navType.toNavType
import valsalio.amooz.common_domain.model.ActivityTypeReward
import valsalio.amooz.feature_student.screen.myProfile.MyProfileScreen
import valsalio.amooz.main.presentation.util.navTo

internal class ProfileNavGraphMyProfile(
    private val navController: NavHostController,
) {
    @Composable
    fun AnimatedContentScope.invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // Followers and followings share one shape: the screen's user id, display name and isMine
        // flag fill a RelationsNavType whose relationType is "followers" or "following", and
        // toNavType converts it before it goes into the Relations route; those two strings are the
        // only difference between the callbacks. Reward always passes the name of
        // ActivityTypeReward.Achievement as its second argument, so from this screen a reward is
        // opened only for that type. DailyGoal calls createRoute with no arguments, unlike
        // SuggestedFriends, EditProfile and Referral, which navigate to their plain route.
        MyProfileScreen(
            onOpenCrisp = navTo(navController, Screen.Crisp),
            onExit = { navController.popBackStack() },
            navigateToSettings = navTo(navController, Screen.Settings),
            navigateToSuggestedFriends = { navController.navigate(Screen.SuggestedFriends.route) },
            navigateToEditProfile = { navController.navigate(Screen.EditProfile.route) },
            navigateToDailyGoal = {
                navController.navigate(
                    Screen.DailyGoal.createRoute()
                )
            },
            navigateToFollowers = { userId, userDisplayName, isMine ->
                navController.navigate(
                    Screen.Relations.createRoute(
                        RelationsNavType(
                            userId = userId,
                            userName = userDisplayName,
                            currentUser = isMine,
                            relationType = "followers"
                        ).toNavType()
                    )
                )
            },
            navigateToFollowings = { userId, userDisplayName, isMine ->
                navController.navigate(
                    Screen.Relations.createRoute(
                        RelationsNavType(
                            userId = userId,
                            userName = userDisplayName,
                            currentUser = isMine,
                            relationType = "following"
                        ).toNavType()
                    )
                )
            },
            navigateToCefrLevel = { level ->
                navController.navigate(
                    Screen.CefrLevel.createRoute(level)
                )
            },
            onOpenOtherProfile = { userId ->
                navController.navigate(
                    Screen.StudentProfile.createRoute(userId)
                )
            },
            onInviteFriends = {
                navController.navigate(Screen.Referral.route)
            },
            onOpenAchievements = { userId -> navController.navigate(Screen.StudentAchievements.createRoute(userId)) },
            onOpenReward = { userId ->
                navController.navigate(
                    Screen.Reward.createRoute(
                        userId,
                        ActivityTypeReward.Achievement.name
                    )
                )
            },
            onOpenBadges = { initialTab ->
                navController.navigate(
                    Screen.StudentBadges.createRoute(initialTab)
                )
            },
        )
    }

}
