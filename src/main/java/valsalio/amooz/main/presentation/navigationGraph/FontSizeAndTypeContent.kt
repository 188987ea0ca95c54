/*
 * Renders the font size and type settings screen as a navigation destination, with its single back
 * callback popping the shared NavHostController's back stack; the entry parameter is unused.
 */
package valsalio.amooz.main.presentation.navigationGraph

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import valsalio.amooz.feature_settings.screen.fontSizeAndType.FontSizeAndTypeScreen

class FontSizeAndTypeContent(private val navController: NavHostController) {
    @Composable
    operator fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        FontSizeAndTypeScreen { navController.popBackStack() }
    }
}
