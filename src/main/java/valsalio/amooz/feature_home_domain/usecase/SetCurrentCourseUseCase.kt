/*
 * Switches the current course, preferring a stored sub-course id, and skips the repository write
 * when the requested course is already current.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.repository.CourseRepository

@Singleton
class SetCurrentCourseUseCase @Inject constructor(
    var repository: CourseRepository,
    var getAppStateUseCase: GetAppStateUseCase
) {
    suspend operator fun invoke(courseId: Int, fetchData: Boolean, trackTag: String?): Response<Boolean> {
        // The SUB_COURSE app state for courseId is parsed as an Int; a missing or non-numeric
        // value gives null, so courseId itself is used.
        val subCourseId = getAppStateUseCase("SUB_COURSE", courseId, getTrackTag(trackTag))?.toIntOrNull()
        (repository.getCurrentCourseId(trackTag = getTrackTag(trackTag))).also {
            // This compares against courseId, not subCourseId: with 5 current, a call for 5
            // returns Success(true) even when a sub-course is stored.
            if (it != null && courseId == it) return Response.Success(true)
        }
        return repository.setCurrentCourse(subCourseId ?: courseId, fetchData, getTrackTag(trackTag))
    }
}
