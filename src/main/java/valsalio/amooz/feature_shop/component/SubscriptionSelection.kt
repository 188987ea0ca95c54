/*
 * Wraps a selection callback together with its showcase UX type and product, so the pair can be
 * passed around as a plain no-argument function.
 */
package valsalio.amooz.feature_shop.component

import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.SubscriptionShowcaseUxType

class SubscriptionSelection(
    private val onSelectedProduct: (
        uxType: SubscriptionShowcaseUxType,
        product: PurchaseAblesModel
    ) -> Unit,
    private val uxType: SubscriptionShowcaseUxType,
    private val product: PurchaseAblesModel
): () -> Unit {
    override operator fun invoke() = onSelectedProduct(uxType, product)
}
