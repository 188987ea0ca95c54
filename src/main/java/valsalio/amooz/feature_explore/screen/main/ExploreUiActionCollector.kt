/*
 * Handles each ExploreUiAction emitted into it. ShowSnackBar shows its data through the given
 * snack bar provider, and NavigateToHome calls the supplied navigation callback.
 */
package valsalio.amooz.feature_explore.screen.main

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo

internal class ExploreUiActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val navigateToHome: () -> Unit,
) : FlowCollector<ExploreUiAction> {
    /**
     * When this collector is used with a flow's collect, actions are handled one at a time in
     * emission order.
     */
    override suspend fun emit(value: ExploreUiAction) {
        when (value) {
            is ExploreUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
            ExploreUiAction.NavigateToHome -> navigateToHome()
        }
    }
}
