/*
 * Routes a finished purchase. Gem payments first update the shown gem count, then branch on
 * product kind, while other payments open the payment flow with the purchase entity.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.LocalAudio
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity

private suspend fun ShopViewModel.handlePaymentResult(
    isGemPayment: Boolean,
    isBooster: Boolean,
    isEnergy: Boolean,
    isGift: Boolean,
    response: PurchaseEntity,
    isSubscription: Boolean,
    updatedGemCount: Int?,
) {
    if (isGemPayment) {
        // Subscriptions deduct the checkout's gem amount locally; other purchases use the given count
        _state.update {
            // Example: userGemCount 50 with gemAmount 20 gives 30, and a null count stays null.
            it.copy(
                userGemCount = if (isSubscription) it.userGemCount?.minus(it.checkout?.gemAmount ?: 0) else updatedGemCount
            )
        }
        // Boosters stop after the count update.
        if (isBooster) return
        // Set before handlePaymentSuccess runs, with a null count becoming 0.
        if (isEnergy) addedEnergyCount = state.value.count ?: 0
        if (isEnergy || isGift) handlePaymentSuccess()
        else {
            // Saves the count written above, with null saved as 0.
            updateStudentGemUseCase(state.value.userGemCount ?: 0, viewModelName)
            syncData()
            val settings = generalSetting
            if (settings != null && settings.shopPurchaseEnabled)
                mediaHandler.playAudio(LocalAudio.ShopSuccess.uri, true)
        }
    } else {
        openPayment(response)
    }
}
