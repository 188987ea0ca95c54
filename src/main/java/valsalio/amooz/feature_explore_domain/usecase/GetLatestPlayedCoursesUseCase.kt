package valsalio.amooz.feature_explore_domain.usecase

import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.usecase.GetSyncCoursesByPageUseCase
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Returns the courses of the given page of synced courses that have an empty sub-course list.
 */
@Singleton
class GetLatestPlayedCoursesUseCase @Inject constructor(
    var getSyncCoursesByPageUseCase: GetSyncCoursesByPageUseCase,
) {
    suspend operator fun invoke(page: Int, pageSize: Int, trackTag: String): List<CourseEntity>? {
        // Returns null when the page fetch fails. Courses whose subCourses is null are dropped,
        // because only an empty, non-null list passes the filter.
        return getSyncCoursesByPageUseCase(
            page = page,
            pageSize = pageSize,
            trackTag = getTrackTag(trackTag)
        ).successfulDataOrNull()?.filter { it.subCourses?.isEmpty() == true }
    }
}
