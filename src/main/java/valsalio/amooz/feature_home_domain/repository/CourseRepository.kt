/*
 * Declares the course data contract for the home feature. Every method takes a trackTag, and most
 * are suspending and wrap their result in Response.
 */
package valsalio.amooz.feature_home_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity

interface CourseRepository {
    suspend fun getAllCourseList(trackTag: String): Response<List<CourseEntity>>
    /**
     * A null ids list is accepted. compactData defaults to true, and firstApi and sendAllIdsToApi
     * default to false.
     */
    suspend fun getCourseListByIds(ids:List<Int>?, trackTag: String, compactData:Boolean=true, firstApi: Boolean = false, sendAllIdsToApi: Boolean = false): Response<List<CourseEntity>>
    /**
     * Returns a bare nullable Int rather than a Response.
     */
    suspend fun getCurrentCourseId(trackTag: String): Int?
    suspend fun setCurrentCourse(courseId: Int, fetchData: Boolean, trackTag: String): Response<Boolean>
    /**
     * Not suspending, because it returns a Flow. Since onlyDb has a default and comes first,
     * callers must pass trackTag by name.
     */
    fun getCurrentCourseFlow(onlyDb: Boolean = false, trackTag: String): Flow<Response<CourseEntity>>
    suspend fun fetchCurrentCourseData(trackTag: String): Response<Boolean>
    suspend fun getSyncCoursesByPage(page: Int, pageSize: Int, trackTag: String): Response<List<CourseEntity>>
}
