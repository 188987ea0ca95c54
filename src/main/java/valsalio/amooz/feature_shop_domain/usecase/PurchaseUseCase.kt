/*
 * Sends a payment request to the payment repository and returns its Response of PurchaseEntity.
 * The track tag is passed through getTrackTag first, and the outcome is not inspected here.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.model.payment.PurchaseEntity
import valsalio.amooz.feature_shop_domain.repository.PaymentRepository

/**
 * Singleton scope gives one shared instance per injection component.
 */
@Singleton
class PurchaseUseCase @Inject constructor(private val repository: PaymentRepository) {

    suspend operator fun invoke(
        request: PaymentRequestEntity,
        trackTag: String?
    ): Response<PurchaseEntity> {
        return repository.purchase(request, getTrackTag(trackTag))
    }

}
