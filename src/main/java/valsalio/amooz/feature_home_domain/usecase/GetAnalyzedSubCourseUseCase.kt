package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import valsalio.amooz.common_domain.extension.getNeighbor
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.usecase.GetAppStateUseCase
import valsalio.amooz.feature_home_domain.model.AnalyzedCurrentCourse
import valsalio.amooz.feature_home_domain.model.CourseEntity

@Singleton
class GetAnalyzedSubCourseUseCase @Inject constructor(
    private val getAppStateUseCase: GetAppStateUseCase,
    private val getCourseListByIdsUseCase: GetCourseListByIdsUseCase,
) {
    /**
     * A null course skips the fetch, gives an empty subCourses and isSubCourse = false.
     */
    suspend operator fun invoke(course: CourseEntity?, trackTag: String): AnalyzedCurrentCourse {
        var mainUnit: CourseEntity? = course
        var subUnit: CourseEntity? = course
        val subUnits: List<CourseEntity> = emptyList()
        var isCurrentSubCourseNull = false

        // Siblings of a sub course, or the sub courses of a main course
        val subCourses: List<CourseEntity>? = (if (course?.mainCourse == null) course?.subCourses.orEmpty() else course.siblingCourses.orEmpty())
            .let { if (it.isEmpty()) emptyList() else getCourseListByIdsUseCase(it, trackTag = getTrackTag(trackTag), firstApi = false).successfulDataOrNull() }

        val isSubCourse = when {
            // The current course is itself a sub course
            course?.mainCourse != null -> {
                // For a sub course, subUnit stays the course itself and mainUnit is cleared.
                mainUnit = null
                true
            }
            // If neither mainCourse nor subCourses exist, it's not a sub course
            course?.subCourses.isNullOrEmpty() -> false

            else -> {
                // The sub course stored for this main course
                val currentSubCourseId = getAppStateUseCase("SUB_COURSE", course?.id ?: 0, trackTag = getTrackTag(trackTag))
                // A non-numeric stored value counts as missing and sets isCurrentSubCourseNull.
                val subCourseId = currentSubCourseId?.toIntOrNull()

                subUnit = if (subCourseId != null) {
                    // An id missing from the fetched list gives a null subUnit while
                    // isCurrentSubCourseNull stays false.
                    subCourses?.findCourse(subCourseId)
                } else {
                    isCurrentSubCourseNull = true
                    null
                }

                true // subCourses exist, so let's get them
            }

        }
        // Without a sub unit, pick a course whose last session is passed
        val lastDoneUnit = subUnit ?: subCourses?.findLastDoneCourse()
        return AnalyzedCurrentCourse(
            selectedCourse = subUnit,
            parentCourse = mainUnit,
            activeCourse = lastDoneUnit,
            allCourses = subUnits,
            currentSubCourseList = subCourses ?: emptyList(),
            needToShowSubCourseList = isCurrentSubCourseNull,
            haveSubCourses = isSubCourse
        )
    }


    private fun List<CourseEntity>.findCourse(courseId: Int): CourseEntity? {
        return firstOrNull { it.id == courseId }
    }

    private fun List<CourseEntity>.findLastDoneCourse() = reversed().getNeighbor(-1) { it.isLastSessionPassed == true }
}
