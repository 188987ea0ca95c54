/*
 * Forwards a FinalPurchaseEntity to PaymentRepository.finalPurchase with the tag passed through
 * getTrackTag, returning the repository's Response, whose payload has the same type as the
 * request.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.payment.FinalPurchaseEntity
import valsalio.amooz.feature_shop_domain.repository.PaymentRepository

class FinalPurchaseUseCase @Inject constructor(
    private val repository: PaymentRepository
) {
    suspend operator fun invoke(
        request: FinalPurchaseEntity,
        trackTag: String
    ): Response<FinalPurchaseEntity> {
        return repository.finalPurchase(request,getTrackTag( trackTag))
    }
}
