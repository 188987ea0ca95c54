/*
 * Receives profile UI actions emitted by a flow and shows each snack-bar action through the
 * supplied snack-bar provider.
 */
package valsalio.amooz.feature_student.screen.myProfile

import kotlinx.coroutines.flow.FlowCollector

import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

/**
 * Implementing FlowCollector lets this instance be passed directly to a flow's collect call.
 */
internal class SnackBarActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo
) : FlowCollector<MyProfileUiAction> {
    override suspend fun emit(
        action: MyProfileUiAction) {
        when (action) {
            is MyProfileUiAction.ShowSnackBar -> {
                localSnackBar.showMessage(action.data)
            }
        }
    }
}
