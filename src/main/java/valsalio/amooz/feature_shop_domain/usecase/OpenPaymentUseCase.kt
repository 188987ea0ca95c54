/*
 * Starts a market purchase for a PurchaseEntity and maps the payment SDK's callbacks onto the
 * caller's three callbacks. On the IS_CAFFE build, a purchase missing its payload, price token or
 * SKU is first reported to the event tracker. The purchase is still started in that case, with
 * empty strings in place of the missing values.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.EventTracker
import valsalio.amooz.common_domain.payment.ShopPayment
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity

class OpenPaymentUseCase @Inject constructor(
    private val shopPayment: ShopPayment,
    private val appBuildConfig: AppBuildConfig,
    private val eventTracker: EventTracker
) {
    operator fun invoke(
        purchase: PurchaseEntity?,
        userId: String?,
        onPurchaseFailed: (cafeBazaarFaultReason: String?) -> Unit,
        onPurchaseSucceed: (purchaseToken: String, orderId: String) -> Unit,
        onPurchaseCanceled: () -> Unit
    ) {
        if (appBuildConfig.IS_CAFFE) {
            if (purchase?.marketDeveloperPayload == null
                || purchase.dynamicPriceToken == null
                || purchase.marketPurchaseSku == null
            ) {
                eventInAppWarning(
                    purchase?.marketDeveloperPayload,
                    purchase?.dynamicPriceToken,
                    purchase?.marketPurchaseSku,
                    userId
                )
            }
        }
        // The orderId handed to the success callback is the SKU, or an empty string when the
        // purchase or its SKU is null.
        val orderId = purchase?.marketPurchaseSku ?: ""
        shopPayment.purchaseProduct(
            productId = purchase?.marketPurchaseSku ?: "",
            payload = purchase?.marketDeveloperPayload ?: "",
            dynamicPriceToken = purchase?.dynamicPriceToken ?: ""
        ) {
            onPurchaseSucceed{purchaseToken ->
                onPurchaseSucceed(purchaseToken,orderId)
            }
            // The failure callback gets the purchase's paymentLink, which may be null, and not the
            // argument the SDK lambda receives.
            onPurchaseFailed{ cafeBazaarFaultReason ->
                onPurchaseFailed(purchase?.paymentLink)
            }
            onPurchaseCanceled(onPurchaseCanceled)
        }
    }

    /**
     * Forwards the three possibly null fields and the user id to the tracker unchanged.
     */
    private fun eventInAppWarning(
        marketDeveloperPayload: String?,
        dynamicPriceToken: String?,
        marketPurchaseSku: String?,
        userId: String?
    ){
        eventTracker.trackInAppPurchaseWarning(
            marketDeveloperPayload,
            dynamicPriceToken,
            marketPurchaseSku,
            userId
        )
    }
}
