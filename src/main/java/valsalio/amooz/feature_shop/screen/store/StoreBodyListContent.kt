/*
 * Holds the store model, gem exchange value, remaining-time state, gem loading id and three user
 * callbacks so they can be applied to a LazyListScope later. Invoking it with a scope passes every
 * stored value, unchanged, together with that scope to storeBodyItems, so the list content is
 * built from whatever was captured at construction.
 */
package valsalio.amooz.feature_shop.screen.store

import androidx.compose.foundation.lazy.LazyListScope
import valsalio.amooz.feature_shop.model.store.StoreModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

class StoreBodyListContent(
    private val model: StoreModel,
    private val gemExchangeValue: Int,
    private val transientRemainingTime: TransientRemainingTime,
    private val gemLoadingId: Int?,
    private val onSubscriptionDetails: (SubscriptionViewModel, SubscriptionPackageViewModel) -> Unit,
    private val onShowProductDetails: (PaymentRequestModel, Int?) -> Unit,
    private val onPurchase: (Int?, PaymentRequestModel) -> Unit
) : Function1<LazyListScope, Unit> {


    override operator fun invoke(lazyListScope: LazyListScope) {
        storeBodyItems(
            model = model,
            gemExchangeValue = gemExchangeValue,
            transientRemainingTime = transientRemainingTime,
            gemLoadingId = gemLoadingId,
            onSubscriptionDetails = onSubscriptionDetails,
            onShowProductDetails = onShowProductDetails,
            onPurchase = onPurchase,
            lazyListScope = lazyListScope
        )
    }
}
