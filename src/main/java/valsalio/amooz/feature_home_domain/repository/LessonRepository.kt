/*
 * Declares the lesson and session data contract for the home feature, with every method keyed by a
 * trackTag. There are two getLessonList overloads: one reads lessons of a CourseEntity, and the
 * other reads SyncLessonEntity items by optional ids. Other methods return sessions by lesson,
 * course or ids.
 */
package valsalio.amooz.feature_home_domain.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SyncLessonEntity

interface LessonRepository {
    /**
     * Although it returns a Flow, it is suspending, so it must be called from a coroutine.
     */
    suspend fun getLessonList(onlyDb:Boolean=false, course: CourseEntity, trackTag: String): Flow<Response<List<LessonEntity>>>
    /**
     * Not suspending; ids defaults to null.
     */
    fun getLessonList(
        ids: List<Int>? = null,
        trackTag: String
    ): Flow<Response<List<SyncLessonEntity>>>
    suspend fun getLessonData(id:Int, trackTag: String): Response<List<SessionEntity>>
    suspend fun getCourseSessionList(course: Int, trackTag: String): Response<List<SessionEntity>>
    /**
     * firstApi defaults to false here and in the lesson-by-ids lookup below.
     */
    suspend fun getSessionListByIds(ids:List<Int>?, trackTag: String, firstApi: Boolean = false): Response<List<SessionEntity>>
    suspend fun getLessonListByIds(ids:List<Int>?, trackTag: String, firstApi: Boolean = false): Response<List<LessonEntity>>
    /**
     * Returns a plain Int that is neither suspending nor wrapped in Response.
     */
    fun getPassedSessionsCount(trackTag: String): Int
}
