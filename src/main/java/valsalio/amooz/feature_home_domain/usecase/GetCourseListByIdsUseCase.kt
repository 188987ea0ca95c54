/*
 * Forwards course lookups by ids to CourseRepository, normalising the trackTag with getTrackTag
 * first.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.repository.CourseRepository

@Singleton
class GetCourseListByIdsUseCase @Inject constructor(
    var repository: CourseRepository
) {
    /**
     * firstApi defaults to true here, overriding the repository default of false. compactData is
     * not passed, so the repository default of true applies.
     */
    suspend operator fun invoke(
        ids: List<Int>? = null,
        trackTag: String,
        firstApi: Boolean = true,
        sendAllIdsToApi: Boolean = false,
    ): Response<List<CourseEntity>> {
        return repository.getCourseListByIds(
            ids = ids,
            trackTag = getTrackTag(trackTag),
            firstApi = firstApi,
            sendAllIdsToApi = sendAllIdsToApi,
        )
    }
}
