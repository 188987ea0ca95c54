/*
 * Activates a purchased booster and updates the purchase screen. It calls the view model's
 * transient-consumption use case for the product id. If the result holds an entity with that id
 * and an expiry date, it records the expiry, puts an activation receipt in the bottom sheet with
 * Success loading, and shows the sheet. It then saves the new gem count, may play success audio,
 * and finally syncs. A missing id, an error response, or an unmatched or undated entity sets the
 * loading state to Error instead.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.common_domain.model.LoadingBoxState
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.payment.CheckoutModel
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity

internal class ActivateBoosterAction(
    private val product: PurchaseAblesModel?,
    private val viewModel: PurchaseViewModel,
    private val updatedGemCount: Int,
    private val checkout: CheckoutModel,
) {
    suspend fun activate() {
        val productId = product?.id
        // No use-case call is made without an id.
        if (productId == null) {
            setErrorState()
            return
        }

        val viewModelName = viewModel.getViewModelName()
        val response = viewModel.getTransientConsumptionUseCase(productId, viewModelName)

        if (response.isSuccessful()) {
            // Relies on isSuccessful() meaning the response is a Response.Success; otherwise this
            // cast throws.
            val data = (response as Response.Success<List<PurchaseProductEntity>>).data
            if (data != null) {
                // Only the first entity whose productID matches is used; later duplicates are
                // ignored.
                val purchaseProduct = data.firstOrNull { it.productID == productId }
                val expiryDate = purchaseProduct?.expiryDate

                if (purchaseProduct != null && expiryDate != null) {
                    viewModel.setBoosterExpiryDate(productId, expiryDate)
                    viewModel._state.update {
                        it.copy(
                            currentBottomSheetState = StoreBottomSheetState.ActivateReceipt(
                                product = product,
                                checkout = checkout,
                            ),
                            loadingState = LoadingBoxState.Success,
                        )
                    }

                    viewModel.showBottomSheet()


                    viewModel.updateStudentGemUseCase(updatedGemCount, viewModelName)

                    // Play success audio
                    viewModel.generalSetting?.let { generalSetting ->
                        if (generalSetting.shopPurchaseEnabled) {
                            viewModel.mediaHandler.playAudio(
                                LocalAudio.ShopSuccess.uri,
                                showDownload = true
                            )
                        }
                    }
                    viewModel.syncData()
                } else {
                    setErrorState()
                }
            }
        } else if (response.isError()) {
            (response as Response.Error).message
            setErrorState()
        }
    }

    /**
     * Changes only loadingState; the bottom sheet and other fields keep their values.
     */
    private fun setErrorState() {
        viewModel._state.update {
            it.copy(loadingState = LoadingBoxState.Error)
        }
    }
}
