/*
 * Finalizes store purchases that the market payment client reports as unconsumed. invoke asks
 * ShopPayment for unconsumed products and, for each product the callback delivers with both a
 * token and a sku, launches onMarketPaymentResult on the injected IO scope. That method sends the
 * sku and token to FinalPurchaseUseCase and finds the matching product in the reply. If that
 * product's stat is true, it consumes the purchase and then reports success; if not, it passes any
 * reason to onFailure.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_domain.AppBuildConfig
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.payment.ShopPayment
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseProductEntity

class ConsumePendingProductsUseCase @Inject constructor(
    private val shopPayment: ShopPayment,
    private val finalPurchaseUseCase: FinalPurchaseUseCase,
    private var appBuildConfig: AppBuildConfig,
    @DefaultIOScope private val coroutineScope: CoroutineScope,
) {
    operator fun invoke(
        trackTag: String,
        onSuccess: (FinalPurchaseProductEntity) -> Unit,
        onFailure: (code: String, message: String?) -> Unit = { _, _ -> },

    ) {
        shopPayment.getUnconsumedProducts {
            onGetUnconsumedProducts { product ->
                if (product != null) {
                    val purchaseToken = product.purchaseToken
                    val sku = product.sku
                    // A product missing its token or sku is skipped, and onFailure is not called.
                    if (purchaseToken != null && sku != null) {
                        coroutineScope.launch {
                            onMarketPaymentResult(
                                trackTag = trackTag,
                                purchaseToken = purchaseToken,
                                sku = sku,
                                onFailure = onFailure,
                                onSuccess = onSuccess
                            )
                        }
                    }
                }
            }
        }
    }

    private suspend fun onMarketPaymentResult(
        trackTag: String,
        purchaseToken: String,
        sku: String,
        onFailure: (code: String, message: String?) -> Unit,
        onSuccess: (FinalPurchaseProductEntity) -> Unit
    ) {
        val finalRequest = FinalPurchaseEntity(
            app_package = appBuildConfig.APPLICATION_ID,
            products = listOf(FinalPurchaseProductEntity(sku = sku, token = purchaseToken)),
        )
        val result = finalPurchaseUseCase(finalRequest, getTrackTag(trackTag))
        // An unsuccessful Response, or a Success with null data, ends here, and neither callback
        // is called.
        if (result.isSuccessful()) {
            (result as Response.Success).data?.let { data ->
                val response = data.products?.firstOrNull { it.sku == sku }
                // The check stat == true also fails when no entry matches (response is null),
                // which leads to the else branch.
                if (response?.stat == true) {
                    shopPayment.consumePurchase {
                        onConsumeSucceed { onSuccess(response) }
                    }
                } else {
                    // Failure is reported only when a reason exists; for example, reason "X" with
                    // a null additionalReason calls onFailure("X", null).
                    response?.reason?.let { onFailure(it, response.additionalReason) }
                }
            }
        }
    }
}
