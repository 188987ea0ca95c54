/*
 * Turns each one-off LeitnerUiAction emitted into this collector into a side effect: either a
 * snackbar message or one of three navigation callbacks.
 */
package valsalio.amooz.feature_leitner.screen.leitner

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.ShoppingNavType

internal class LeitnerUiActionCollector(
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val onNavigateToLeitnerReview: () -> Unit,
    private val onNavigateToStore: (ShoppingNavType) -> Unit,
    private val onNavigateToUnSafeDirectPurchase: () -> Unit,
) : FlowCollector<LeitnerUiAction> {

    override suspend fun emit(value: LeitnerUiAction) {
        // Store navigation passes along the action's navType; the review and direct-purchase cases
        // are matched as objects and call their callbacks with no arguments.
        when (value) {
            is LeitnerUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
            LeitnerUiAction.NavigateToLeitnerReview -> onNavigateToLeitnerReview()
            is LeitnerUiAction.NavigateToStore -> onNavigateToStore(value.navType)
            LeitnerUiAction.NavigateToUnSafeDirectPurchase -> onNavigateToUnSafeDirectPurchase()
        }
    }
}
