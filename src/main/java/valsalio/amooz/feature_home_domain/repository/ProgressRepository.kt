/*
 * Declares progress calculations for lessons and courses, all suspending and keyed by trackTag.
 */
package valsalio.amooz.feature_home_domain.repository

import valsalio.amooz.common_domain.model.Response

interface ProgressRepository {
    suspend fun calculateLessonProgress(lessonId: Int, trackTag: String):Response<Int>
    suspend fun calculateCourseProgress(
        courseId:Int,
        lessonIds:List<Int>,
        isCurrentCourse:Boolean,
        trackTag: String
    ):Response<Int>
    /**
     * Takes a single Int in the lessonIds position, unlike the lists taken by its neighbours.
     */
    suspend fun calculateLastProgress(courseId:Int, lessonIds:Int, isCurrentCourse:Boolean, trackTag: String):Response<Int>
    /**
     * Returns Unit, so callers get no progress value back.
     */
    suspend fun calculateAllProgress(
        courseId:Int,
        lessonIds:List<Int>,
        isCurrentCourse:Boolean,
        trackTag: String
    )
}
