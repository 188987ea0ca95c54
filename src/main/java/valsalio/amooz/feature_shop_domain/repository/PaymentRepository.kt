/*
 * Defines the shop's payment calls: start a purchase, check out, spend energy and finalize a
 * market purchase. Each call is suspend, takes a nullable track tag and returns a Response, so
 * callers check for success before reading data.
 */
package valsalio.amooz.feature_shop_domain.repository

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.ConsumptionEnergy
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity

interface PaymentRepository {
    suspend fun purchase(request : PaymentRequestEntity, trackTag: String?) : Response<PurchaseEntity>
    suspend fun checkout(request : PaymentRequestEntity, trackTag: String?) : Response<CheckoutEntity?>
    suspend fun consumptionEnergy(request : ConsumptionEnergy, trackTag: String?) : Response<PurchaseProductEntity>
    /**
     * The request and the reply share FinalPurchaseEntity; ConsumePendingProductsUseCase reads
     * each product's stat and reason from the reply.
     */
    suspend fun finalPurchase(request : FinalPurchaseEntity, trackTag: String?) : Response<FinalPurchaseEntity>
}
