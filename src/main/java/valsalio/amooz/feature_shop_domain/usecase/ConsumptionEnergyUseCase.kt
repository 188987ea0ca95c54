/*
 * Wraps the amount and purchasable id into a ConsumptionEnergy request and hands it to
 * PaymentRepository.consumptionEnergy, with the tag passed through getTrackTag first; the
 * repository's Response comes back untouched.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.model.PurchaseProductEntity
import valsalio.amooz.feature_shop_domain.model.payment.ConsumptionEnergy
import valsalio.amooz.feature_shop_domain.repository.PaymentRepository

class ConsumptionEnergyUseCase @Inject constructor(
    private val shopPayment: PaymentRepository
) {
    suspend operator fun invoke(
        amount: Int,
        purchasable: Int,
        trackTag: String
    ): Response<PurchaseProductEntity> {
        // No check is made here, so zero or negative amounts reach the repository as given.
        return shopPayment.consumptionEnergy(
            request = ConsumptionEnergy(
                amount = amount,
                purchasable = purchasable
            ),
            trackTag = getTrackTag(trackTag)
        )

    }
}
