/*
 * Declares network calls that fetch course content (questions, mediacasts, tips, stories, lessons,
 * sessions and courses), mostly by id list and each returning CourseData, plus
 * evaluateStudentResponse, which returns a String or null.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import java.io.IOException
import valsalio.amooz.dataprovider_api.model.CourseData

interface CourseRemoteDataSource {
    suspend fun getQuestions(ids: List<Int>?): CourseData
    suspend fun getMediacasts(ids: List<Int>?): CourseData
    suspend fun getTips(ids: List<Int>?): CourseData
    suspend fun getStories(ids: List<Int>?): CourseData
    suspend fun getLessons(ids: List<Int>?): CourseData
    suspend fun getSession(ids: List<Int>?): CourseData
    suspend fun getCourseList(ids: List<Int>): CourseData
    /**
     * Declares IOException for Java callers, who must handle it; Kotlin callers are not forced to
     * catch it.
     */
    @Throws(IOException::class)
    suspend fun evaluateStudentResponse(body: Any?): String?
    suspend fun getCourse(id: Int): CourseData
    suspend fun getCourseList(): CourseData
    suspend fun getLessonsData(ids: List<Int>, updated_at: String?): CourseData
    suspend fun fetchCourseData(
        course: Int, lesson: List<Int>?, session: List<Int>?, content: List<Int>?, updated_at: String?
    ): CourseData
}
