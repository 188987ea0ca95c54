/*
 * Requests one page of synced courses from the course repository, wrapped in a Response, with
 * page, pageSize and the getTrackTag result passed straight through.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.repository.CourseRepository

@Singleton
class GetSyncCoursesByPageUseCase @Inject constructor(
    var repository: CourseRepository,
) {
    /**
     * No range check is made on page or pageSize before the call.
     */
    suspend operator fun invoke(page: Int, pageSize: Int, trackTag: String?): Response<List<CourseEntity>> {
        return repository.getSyncCoursesByPage(page, pageSize, getTrackTag(trackTag))
    }
}
