/*
 * Writes a gem count into the shop state and enables purchasing only when it is positive, so 0
 * gives canPurchase false.
 */
package valsalio.amooz.feature_shop.screen.shopScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common_domain.model.Response

private fun ShopViewModel.updateUserGems(result: Response.Success<Int>, gemCount: Int) {
    _state.update {
        it.copy(
            userGemCount = gemCount,
            canPurchase = gemCount > 0,
        )
    }
}
