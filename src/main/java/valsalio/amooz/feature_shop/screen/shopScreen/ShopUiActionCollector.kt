/*
 * Turns each ShopUiAction from a flow into a side effect. It drives the bottom sheet, sets the
 * failure-alert flag, forwards dismissal results and shows snackbars. Because it implements
 * FlowCollector, it can be passed straight to collect, and emit handles one action per call.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.flow.FlowCollector

import valsalio.amooz.common.component.bottomSheetDialog.BottomSheetDialogState
import valsalio.amooz.common.compose.LocalSnackBarProviderInfo
import valsalio.amooz.common.navigation.navType.PaymentResultNavType

/**
 * It keeps no state of its own, and every effect goes to the injected state holders or callback.
 */
internal class ShopUiActionCollector(
    private val bottomSheetState: BottomSheetDialogState,
    private val onDismiss: (PaymentResultNavType) -> Unit,
    private val localSnackBar: LocalSnackBarProviderInfo,
    private val isPaymentResultFailed: MutableState<Boolean>,
) : FlowCollector<ShopUiAction> {

    /**
     * The when covers every case of the sealed class, so adding a ShopUiAction subtype requires a
     * new branch here before the code compiles.
     */
    override suspend fun emit(value: ShopUiAction) {
        when (value) {
            ShopUiAction.ShowBottomSheet -> bottomSheetState.show()
            ShopUiAction.HideBottomSheet -> bottomSheetState.hide()
            // Writing this MutableState makes the composables that read isPaymentResultFailed
            // recompose.
            ShopUiAction.ShowPaymentFailureAlert -> isPaymentResultFailed.value = true
            ShopUiAction.HidePaymentFailureAlert -> isPaymentResultFailed.value = false
            is ShopUiAction.OnDismiss -> onDismiss(value.result)
            is ShopUiAction.ShowSnackBar -> localSnackBar.showMessage(value.data)
        }
    }
}
