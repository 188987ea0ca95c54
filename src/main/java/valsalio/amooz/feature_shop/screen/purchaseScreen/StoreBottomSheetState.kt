/*
 * Models which store bottom sheet is showing as a sealed hierarchy, so a `when` over it can cover
 * every case, and each state carries the data its sheet needs.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.PurchaseProductModel
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

// Bottom Sheet states
sealed class StoreBottomSheetState {
    /**
     * Carries no data, so one shared instance stands for a closed sheet.
     */
    data object Hidden : StoreBottomSheetState()
    /**
     * Only the request is non-null, so any other field may be absent.
     */
    data class ProductDetails(
        val product: PurchaseAblesModel?,
        val purchasedProduct: PurchaseProductModel?,
        val request: PaymentRequestModel,
        val gemCount : Int?,
        val purchaseButtonLabel: String?,
        val productNeedCount: Int?,
    ) : StoreBottomSheetState()
    data class PurchaseReceipt(val product: PurchaseAblesModel?,val checkout: CheckoutModel?) : StoreBottomSheetState()
    /**
     * Holds the same fields as PurchaseReceipt, so only the type tells the two apart.
     */
    data class ActivateReceipt(val product: PurchaseAblesModel?,val checkout: CheckoutModel?) : StoreBottomSheetState()
    data class LackOfGem(val product: PurchaseAblesModel?,val gemNeed: Int) : StoreBottomSheetState()
    data class PurchaseSubscription(val product: PurchaseAblesModel?) : StoreBottomSheetState()
}
