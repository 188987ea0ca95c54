/*
 * Captures every argument needed to render a store purchasable section and passes them into
 * StoreScreenPurchasable when invoked as a composable function taking a Composer and an Int.
 * Holding the values as fields lets the same call be repeated with a fresh Composer without
 * rebuilding its inputs. The stored changed value and the incoming i are forwarded untouched.
 */
package valsalio.amooz.feature_shop.screen.store

import androidx.compose.runtime.Composer
import valsalio.amooz.feature_shop.model.store.PurchaseAblesModel
import valsalio.amooz.feature_shop.model.store.TransientRemainingTime
import valsalio.amooz.feature_shop.model.store.payment.PaymentRequestModel

class PurchasableUpdateScope(
    private val model: PurchaseAblesModel,
    private val gemExchangeValue: Int,
    private val transientRemainingTime: TransientRemainingTime,
    private val gemLoadingId: Int?,
    private val onSubscriptionDetails: (SubscriptionViewModel, SubscriptionPackageViewModel) -> Unit,
    private val onShowProductDetails: (PaymentRequestModel, Int?) -> Unit,
    private val onPurchase: (Int?, PaymentRequestModel?) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {


    override operator fun invoke(composer: Composer, i: Int) {
        return StoreScreenPurchasable(
            model,
            gemExchangeValue,
            transientRemainingTime,
            gemLoadingId,
            onSubscriptionDetails,
            onShowProductDetails,
            onPurchase,
            changed,
            composer,
            i
        )
    }
}
