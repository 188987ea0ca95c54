/*
 * Turns each PurchaseUiAction collected from a flow into one call on the bottom sheet state, the
 * dismiss callback or the snack bar provider, all given at construction and kept unchanged.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.FlowCollector
import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.PaymentResultNavType

internal class PurchaseScreenCollector(
  internal val bottomSheetState: BottomSheetDialogState,
  internal val onDismiss: (PaymentResultNavType) -> Unit,
  internal val localSnackBar: LocalSnackBarProviderInfo,
) : FlowCollector<PurchaseUiAction> {
  override suspend fun emit(action: PurchaseUiAction) {
    // PurchaseUiAction is sealed, so this when covers every subtype, and a new subtype needs its
    // own branch here.
    when (action) {
  		is PurchaseUiAction.ShowBottomSheet -> bottomSheetState.show()
  		is PurchaseUiAction.HideBottomSheet -> bottomSheetState.hide()
  		is PurchaseUiAction.OnDismiss -> onDismiss(action.result)
  		is PurchaseUiAction.ShowSnackBar -> localSnackBar.showMessage(action.data)
  	}
  }
}
