/*
 * Renders the mediacast screen for this destination's back stack entry and passes it that entry's
 * saved state, so values that other destinations write into the entry can be read by the screen.
 */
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
        // Uses this destination's own entry, navBackResult, not the controller's current entry.
        val backStackEntry = navBackResult

        // The handle belongs to this back stack entry, so its values last as long as the entry
        // stays on the stack rather than only for this composition.
        MediacastScreen(
            handle = backStackEntry?.savedStateHandle
        )
    }
}
