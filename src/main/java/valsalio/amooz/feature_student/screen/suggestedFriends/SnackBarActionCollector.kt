/*
 * Consumes SuggestedFriendsUiAction values from a flow. ShowSnackBar passes its data to the snack
 * bar provider's showMessage, and None is accepted and dropped.
 */
package valsalio.amooz.feature_student.screen.suggestedFriends

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal class SnackBarActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo
): FlowCollector<SuggestedFriendsUiAction> {
    override suspend fun emit(value: SuggestedFriendsUiAction) {
        when (value) {
            is SuggestedFriendsUiAction.ShowSnackBar ->
                localSnackBar.showMessage(value.data)

            SuggestedFriendsUiAction.None -> {}
        }
    }
}
