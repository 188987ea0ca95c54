/*
 * Checks out a payment request by passing it to PaymentRepository, with the track tag first run
 * through getTrackTag.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.payment.CheckoutEntity
import valsalio.amooz.feature_shop_domain.model.payment.PaymentRequestEntity
import valsalio.amooz.feature_shop_domain.repository.PaymentRepository

class CheckoutUseCase @Inject constructor(
    private val repository : PaymentRepository,
) {
      /**
       * Even a successful Response may hold a null CheckoutEntity, so callers must handle an empty
       * payload.
       */
      suspend operator fun invoke(
        request: PaymentRequestEntity,
        trackTag: String?
    ): Response<CheckoutEntity?> = repository.checkout(request,getTrackTag(trackTag))
}
