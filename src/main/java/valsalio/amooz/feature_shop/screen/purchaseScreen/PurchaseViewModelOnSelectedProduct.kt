/*
 * Records the product chosen on the purchase screen in the view model's shared state, switching
 * the screen to subscription purchase and preselecting a pricing variation.
 */
package valsalio.amooz.feature_shop.screen.purchaseScreen

import kotlinx.coroutines.flow.update
import valsalio.amooz.common.model.ShoppingTypeModel
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType

internal suspend fun PurchaseViewModel.onSelectedProduct(
    product: PurchaseAblesModel?,
    subscriptionShowcaseUxType: SubscriptionShowcaseUxType,
) {
    // A null product or missing pricing leaves variations null, so selectedId ends up null as
    // well.
    val variations = product?.pricing?.variations
    // Prefer the featured variation, otherwise fall back to the first one
    val selectedId = variations?.firstOrNull { it.featured == true }?.id
        ?: variations?.firstOrNull()?.id
    // update re-applies the copy to the latest state value, so other concurrent writes to _state
    // are not lost.
    _state.update {
        it.copy(
            productId = product?.id,
            shoppingTypeModel = ShoppingTypeModel.PURCHASE_SUBSCRIPTION,
            product = product,
            selectedVariationId = selectedId,
            subscriptionShowcaseUxType = subscriptionShowcaseUxType
        )
    }
}
