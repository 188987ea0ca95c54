/*
 * Applies a purchase response on the purchase screen. Non-gem payments go to the view model's
 * payment flow. Gem payments first set the user's gem count in state, and then boosters stop
 * there. Energy and gift purchases go to handlePaymentSuccess, and other purchases save the gem
 * count, sync data and may play success audio.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity

internal class PaymentResultHandler(
    private val isGemPayment: Boolean,
    private val viewModel: PurchaseViewModel,
    private val isBooster: Boolean,
    private val isEnergy: Boolean,
    private val isGift: Boolean,
    private val response: PurchaseEntity,
    private val isSubscription: Boolean,
    private val updatedGemCount: Int?,
) {
    suspend fun handle() {
        if (!isGemPayment) {
            viewModel.openPayment(response)
            return
        }
        viewModel._state.update {
            it.copy(
                userGemCount = if (isSubscription) {
                    it.userGemCount?.let { gemCount ->
                        gemCount - (it.checkout?.gemAmount ?: 0)
                    }
                } else {
                    updatedGemCount
                }
            )
        }
        if (isBooster) {
            return
        }
        if (isEnergy) {
            // Read from state before handlePaymentSuccess runs; a null count becomes 0.
            viewModel.addedEnergyCount = viewModel.state.value.count ?: 0
        }

        if (isEnergy || isGift) {
            viewModel.handlePaymentSuccess()
        } else {
            viewModel.updateStudentGemUseCase(
                viewModel.state.value.userGemCount ?: 0,
                viewModel.getViewModelName(),
            )
            viewModel.syncData()

            // Play success audio for gem-based purchase
            viewModel.generalSetting?.let { generalSetting ->
                if (generalSetting.shopPurchaseEnabled) {
                    viewModel.mediaHandler.playAudio(LocalAudio.ShopSuccess.uri, showDownload = true)
                }
            }
        }
    }
}
