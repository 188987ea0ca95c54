/*
 * Returns StoreRepository's Flow of gem-count Responses for the tag passed through getTrackTag;
 * the call suspends to obtain the Flow, and each emitted count may be null.
 */
package valsalio.amooz.feature_shop_domain.usecase

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_shop_domain.repository.StoreRepository

class GetStudentGemsUseCase @Inject constructor(private val repository: StoreRepository) {
    suspend operator fun invoke(trackTag: String): Flow<Response<Int?>> {
        return repository.getStudentGems(getTrackTag( trackTag))
    }
}
