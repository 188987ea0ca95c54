/*
 * Stores a freshly loaded gem count in the purchase screen state and marks the gem phrase
 * available only when it exceeds zero.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.update

internal class GemsLoadedHandler(
    private val viewModel: PurchaseViewModel,
) {
    suspend fun handle(gemsCount: Int) {
        viewModel._state.update {
            it.copy(
                userGemCount = gemsCount,
                isGemPhraseAvailable = gemsCount > 0,
            )
        }
    }
}
