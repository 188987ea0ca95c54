/*
 * Forwards the shop's four payment calls to PaymentDataProvider and wraps each reply in a
 * Response. Each method follows the same path: it maps the domain request to a DTO where a mapper
 * exists and calls the provider with the DTO class to decode into. It then maps a success to a
 * domain entity and an error to a model exception. No state is kept between calls, and the code
 * imposes no order among them.
 */
package valsalio.amooz.feature_shop_data.repository

import javax.inject.Inject

import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.repository.PaymentDataProvider
import valsalio.amooz.feature_shop_data.mapper.toCheckoutEntity
import valsalio.amooz.feature_shop_data.mapper.toFinalPurchaseDto
import valsalio.amooz.feature_shop_data.mapper.toFinalPurchaseEntity
import valsalio.amooz.feature_shop_data.mapper.toPaymentRequestDto
import valsalio.amooz.feature_shop_data.mapper.toPurchaseEntity
import valsalio.amooz.feature_shop_data.mapper.toPurchaseProductsEntity
import valsalio.amooz.feature_shop_data.model.PurchaseProductDto
import valsalio.amooz.feature_shop_data.model.payment.CheckoutDto
import valsalio.amooz.feature_shop_data.model.payment.FinalPurchaseDto
import valsalio.amooz.feature_shop_data.model.payment.PurchaseDto
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.ConsumptionEnergy
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity
import valsalio.amooz.feature_shop_domain.repository.PaymentRepository

@Suppress("Unused")
class PaymentRepositoryImpl @Inject constructor(
    private val paymentApi: PaymentDataProvider,
) : PaymentRepository {
    /**
     * Sends the payment request through the provider's checkout call and decodes the reply as
     * CheckoutDto, which toCheckoutEntity turns into the domain object.
     */
    override suspend fun checkout(
        request: PaymentRequestEntity,
        trackTag: String?
    ): Response<CheckoutEntity> {
        val dto = request.toPaymentRequestDto()
        val response = paymentApi.checkout(
            request = dto,
            classOfT = CheckoutDto::class.java,
            trackTag = this.getTrackTag(trackTag),
        )
        // On failure, the provider's exception becomes the returned Response through
        // toResponseModelException instead of being thrown.
        return if (response.isSuccessful()) {
            Response.Success(
                data = (response as DataState.Success).data.toCheckoutEntity()
            )
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
    }
    /**
     * Reuses the same PaymentRequestEntity to DTO mapping as checkout, but reads the reply as
     * PurchaseDto, which may carry a payment link and market fields.
     */
    override suspend fun purchase(
        request: PaymentRequestEntity,
        trackTag: String?
    ): Response<PurchaseEntity> {
        val dto = request.toPaymentRequestDto()
        val response = paymentApi.purchase(
            request = dto,
            classOfT = PurchaseDto::class.java,
            trackTag = this.getTrackTag(trackTag),
        )
        return if (response.isSuccessful()) {
            Response.Success(
                data = (response as DataState.Success).data.toPurchaseEntity()
            )
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * Takes and returns a FinalPurchaseEntity: the request is turned into a FinalPurchaseDto for
     * the provider, and the decoded reply is mapped back to the same entity type.
     */
    override suspend fun finalPurchase(
        request: FinalPurchaseEntity,
        trackTag: String?
    ): Response<FinalPurchaseEntity> {
        val dto = request.toFinalPurchaseDto()
        val response = paymentApi.finalPurchase(
            request = dto,
            classOfT = FinalPurchaseDto::class.java,
            trackTag = this.getTrackTag(trackTag),
        )
        return if (response.isSuccessful()) {
            Response.Success(
                data = (response as DataState.Success).data.toFinalPurchaseEntity()
            )
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
    }

    /**
     * Unlike the other calls, this one passes the ConsumptionEnergy domain object to the provider
     * with no DTO mapping, and reads the reply as PurchaseProductDto, which
     * toPurchaseProductsEntity maps.
     */
    override suspend fun consumptionEnergy(
        request: ConsumptionEnergy,
        trackTag: String?
    ): Response<PurchaseProductEntity> {
        // As in every method here, the optional trackTag goes through getTrackTag before it
        // reaches the provider.
        val response = paymentApi.consumptionEnergy(
            request = request,
            classOfT = PurchaseProductDto::class.java,
            trackTag = this.getTrackTag(trackTag),
        )
        return if (response.isSuccessful()) {
            Response.Success(
                data = (response as DataState.Success).data.toPurchaseProductsEntity()
            )
        } else {
            (response as DataState.Error).exception.toResponseModelException()
        }
    }
}
