/*
 * Shows the chat screen for a destination and wires its exits to the back stack, calling
 * onStudentChatFinished before each pop that leaves the chat through either exit callback.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.common.model.ReportModel
import valsalio.amooz.common.navigation.Screen
import valsalio.amooz.feature_student.screen.chat.ChatScreen
import valsalio.amooz.main.presentation.util.navTo
import valsalio.amooz.main.presentation.util.navigateToGraph

class ProfileNavGraph6(
    private val navController: NavHostController,
    private val onStudentChatFinished: () -> Unit,
    private val onReport: (ReportModel) -> Unit,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // The screen gets this entry's savedStateHandle. Before the store opens, back_from_shop is
        // set on whichever entry is current, so it must run before navigate, or the flag would
        // land on the purchase entry. Going home pops the chat first, then navigates to
        // home_graph.
        ChatScreen(
            handle = navBackStackEntry.savedStateHandle,
            onNavigateToStore = {
                navController.currentBackStackEntry?.savedStateHandle?.set("back_from_shop", true)
                navController.navigate(Screen.Purchase.createRoute(it))
            },
            onNavigateToHome = {
                navController.popBackStack()
                navController.navigateToGraph("home_graph")
            },
            onOpenCrisp = navController.navTo(Screen.Crisp),
            onExitAndUpdateFeed = {
                onStudentChatFinished()
                navController.popBackStack()
            },
            onExit = {
                onStudentChatFinished()
                navController.popBackStack()
            },
            onReport = onReport
        )
    }
}
