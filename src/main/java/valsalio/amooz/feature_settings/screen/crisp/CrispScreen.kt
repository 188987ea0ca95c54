/*
 * Asks the view model for chat info with the previous screen's name, then reacts to its UI actions
 * by exiting or opening a URL in a custom tab. If launching the tab throws, the URL is handed back
 * to the view model to open.
 */
package valsalio.amooz.feature_settings.screen.crisp

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun CrispScreen(previousScreen: String, onExit: () -> Unit) {
    CrispScreen(hiltViewModel(), previousScreen, onExit)
}

@Composable
internal fun CrispScreen(viewModel: CrispViewModel, previousScreen: String, onExit: () -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, so this runs once per entry into composition, and the collect below keeps it
    // alive until the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.getCrispInfo(previousScreen)

        // Built once and reused for every URL action.
        val customTabsIntent = CustomTabsIntent.Builder().build()

        viewModel.uiAction.collect { action ->
            when (action) {
                CrispUiAction.OnExit -> onExit()
                is CrispUiAction.OpenUrlOnCustomTab -> {
                    // Fall back to the view model when no custom tab can be opened
                    try {
                        customTabsIntent.launchUrl(context, Uri.parse(action.url))
                    } catch (e: Exception) {
                        viewModel.openUrl(action.url)
                    }
                }
            }
        }
    }
}
