package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_mediacast.screen.mediacast.MediacastScreen

internal class MediacastDestination(
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(composableAnim: AnimatedVisibilityScope, navBackResult: NavBackStackEntry) {
        // Uses the controller's current entry, not navBackResult. The handle is null when the back
        // stack is empty.
        val backStackEntry = navController.currentBackStackEntry

        MediacastScreen(
            handle = backStackEntry?.savedStateHandle
        )
    }
}
