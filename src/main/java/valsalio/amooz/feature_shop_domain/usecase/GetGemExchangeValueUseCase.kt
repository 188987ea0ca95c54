/*
 * Fetches the nullable gem exchange value from StoreRepository. The tag goes through unchanged,
 * not via getTrackTag, and onlyDB defaults to false.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

@Singleton
class GetGemExchangeValueUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    suspend operator fun invoke(trackTag: String, onlyDB: Boolean = false): Int? {
        return repository.getGemExchangeValue(trackTag, onlyDB)
    }
}
