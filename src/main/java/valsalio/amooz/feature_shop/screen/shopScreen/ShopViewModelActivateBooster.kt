/*
 * Finishes activating a purchased booster: it looks up the product's consumption record, stores
 * its expiry, opens the activation receipt sheet, saves the new gem count and syncs. Any missing
 * product, id or expiry, or an error response, only sets internetState to Error.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel

private suspend fun ShopViewModel.activateBooster(
    product: PurchaseAblesModel?,
    updatedGemCount: Int,
    checkout: CheckoutModel,
) {
    val productId = product?.id
    // Returns before any use case is called, so nothing is fetched for an unidentifiable product.
    if (product == null || productId == null) {
        _state.update {
            it.copy(
                internetState = LoadingBoxState.Error
            )
        }
        return
    }
    when (val result = getTransientConsumptionUseCase(productId, viewModelName)) {
        is Response.Success -> {
            // When the response succeeds but carries null data, no branch runs and the state is
            // left untouched.
            result.data?.let { entities ->
                val expiryMs = entities.firstOrNull { it.productID == productId }?.expiryDate
                if (expiryMs != null) {
                    // The expiry is stored before the receipt sheet is shown and before gems are
                    // saved.
                    setBoosterExpiryDate(
                        productId = productId,
                        expiryDate = expiryMs,
                    )
                    _state.update {
                        it.copy(
                            internetState = LoadingBoxState.Success,
                            bottomSheetState = StoreBottomSheetState.ActivateReceipt(product, checkout),
                        )
                    }
                    showBottomSheet()
                    updateStudentGemUseCase(updatedGemCount, viewModelName)
                    val settings = generalSetting
                    // Audio plays only when general settings are loaded and shopPurchaseEnabled is
                    // true.
                    if (settings != null && settings.shopPurchaseEnabled)
                        mediaHandler.playAudio(LocalAudio.ShopSuccess.uri, true)
                    syncData()
                } else {
                    _state.update {
                        it.copy(
                            internetState = LoadingBoxState.Error
                        )
                    }
                }
            }
        }

        is Response.Error -> {
            _state.update { it.copy(internetState = LoadingBoxState.Error) }
            result.message
        }

        else -> {}
    }
}
