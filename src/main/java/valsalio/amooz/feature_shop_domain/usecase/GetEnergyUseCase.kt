/*
 * Exposes StoreRepository's energy Flow for the given tag, which is passed through getTrackTag
 * first; the call does not suspend, and @Singleton binds one shared injected instance.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_shop_domain.model.EnergyEntity
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

@Singleton
class GetEnergyUseCase @Inject constructor(
    private val repository: StoreRepository
) {
    operator fun invoke(trackTag: String): Flow<EnergyEntity> {
        return repository.getEnergyFlow(trackTag = getTrackTag( trackTag))
    }
}
