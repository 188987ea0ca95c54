/*
 * Starts the lesson flow for a course only when the course lists at least one lesson id.
 */
package valsalio.amooz.feature_home.screen.lesson

import valsalio.amooz.feature_home_domain.model.CourseEntity

internal suspend fun LessonViewModel.loadLessonFlow(course: CourseEntity) {
    val lessonIds = course.lessonIds
    if (lessonIds == null || lessonIds.isEmpty()) return
    getLessonFlow(course)
}
