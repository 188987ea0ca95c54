/*
 * Immutable snapshot of course selection state; every field has a default, so
 * AnalyzedCurrentCourse() yields an empty state with no sub-courses.
 */
package valsalio.amooz.feature_home_domain.model

data class AnalyzedCurrentCourse(
    val selectedCourse: CourseEntity? = null,
    val parentCourse: CourseEntity? = null,
    val activeCourse: CourseEntity? = null,
    val allCourses: List<CourseEntity> = listOf(),
    val currentSubCourseList: List<CourseEntity> = listOf(),
    val needToShowSubCourseList: Boolean = false,
    val haveSubCourses: Boolean = false
)
