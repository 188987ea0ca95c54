/*
 * Routes each collected feed UI action to its screen-side effect: a snackbar message, opening a
 * chat, navigating to the store, or switching delete-dialog visibility.
 */
package valsalio.amooz.feature_feed.screen.feed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.ShoppingNavType

internal class FeedScreenActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val openChat: (String) -> Unit,
    private val onNavigateToStore: (ShoppingNavType) -> Unit,
    private val showDialog: MutableState<Boolean>,
) : FlowCollector<FeedUiAction> {
    override suspend fun emit(value: FeedUiAction) {
        when (value) {
            // None does nothing, so emitting it triggers no effect.
            FeedUiAction.None -> Unit

            is FeedUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)

            is FeedUiAction.OpenChat -> openChat(value.userId)

            is FeedUiAction.NavigateToStore -> onNavigateToStore(value.navType)

            // The dialog's visibility lives in the caller's MutableState. OpenDeleteDialog sets it
            // to true and DismissDeleteDialog sets it back to false, so Compose code reading
            // showDialog recomposes.
            FeedUiAction.OpenDeleteDialog -> showDialog.value = true

            FeedUiAction.DismissDeleteDialog -> showDialog.value = false
        }
    }
}
