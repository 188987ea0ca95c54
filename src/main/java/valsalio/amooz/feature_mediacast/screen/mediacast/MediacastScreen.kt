package valsalio.amooz.feature_mediacast.screen.mediacast

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle

// Entry composable of the mediacast screen: obtains the Hilt-provided view model and
// passes it, with the optional saved state handle, to the view model overload.
@Composable
fun MediacastScreen(handle: SavedStateHandle? = null) {
    // Scoped to the nearest ViewModelStoreOwner, so recomposition keeps reusing one instance
    // instead of recreating it.
    val viewModel: MediacastScreenViewModel = hiltViewModel()
    MediacastScreen(viewModel, handle)
}
