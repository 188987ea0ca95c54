/*
 * Fetches sessions for a list of ids from the lesson repository as a Response, passing the ids and
 * the firstApi flag through unchanged.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.repository.LessonRepository

@Singleton
class GetSessionListByIdsUseCase @Inject constructor(
    var repository: LessonRepository,
) {
    /**
     * trackTag may be null and goes through getTrackTag before reaching the repository; firstApi
     * defaults to false.
     */
    suspend operator fun invoke(ids: List<Int>, trackTag: String?, firstApi: Boolean = false): Response<List<SessionEntity>> {
        return repository.getSessionListByIds(ids, trackTag = getTrackTag(trackTag), firstApi = firstApi)
    }
}
