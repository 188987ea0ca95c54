/*
 * Fetches the current time as a Long wrapped in Response from DateRepository, passing the caller's
 * trackTag through getTrackTag first.
 */
package valsalio.amooz.common_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.api.DateRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response

class GetApiTimeUseCase @Inject constructor(
    var repo: DateRepository
) {
    suspend operator fun invoke(trackTag: String): Response<Long> =
        repo.getCurrentTime(getTrackTag(trackTag))
}
