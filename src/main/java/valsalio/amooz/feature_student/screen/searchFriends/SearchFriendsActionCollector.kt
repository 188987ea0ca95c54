/*
 * Collects search-friends UI actions from a flow and turns each one into an effect: snackbar
 * actions show their message, and None does nothing.
 */
package valsalio.amooz.feature_student.screen.searchFriends

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

class SearchFriendsActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo
) : FlowCollector<SearchFriendUiAction> {
    override suspend fun emit(value: SearchFriendUiAction) {
        when (value) {
            is SearchFriendUiAction.ShowSnackBar -> {
                localSnackBar.showMessage(value.data)

            }

            // None carries no data and causes no effect.
            SearchFriendUiAction.None -> {}
        }
    }

}
