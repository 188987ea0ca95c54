/*
 * Fetches the full course list from CourseRepository in one suspending call, first mapping the
 * caller's track tag through getTrackTag and returning the repository's Response unchanged.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.repository.CourseRepository

@Singleton
class GetCourseListUseCase @Inject constructor(
    var repository: CourseRepository
) {
    suspend operator fun invoke(
        trackTag:String
    ): Response<List<CourseEntity>> =  repository.getAllCourseList(getTrackTag(trackTag))
}
