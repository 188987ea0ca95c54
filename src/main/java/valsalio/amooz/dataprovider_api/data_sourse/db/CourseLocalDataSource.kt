/*
 * Declares the local store for course content: courses, sessions, lessons, tips, stories,
 * questions and mediacasts, mostly selected by lists of Int ids. Reads come as Flow streams, as a
 * synchronous call or as suspend lookups. The set...FromResponse methods write lists of BaseModel
 * taken from a response, and setCourseDataFromResponse takes a whole CourseData.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.CourseData
import valsalio.amooz.dataprovider_api.model.tb.CourseTable
import valsalio.amooz.dataprovider_api.model.tb.CourseWithSyncCourseTable
import valsalio.amooz.dataprovider_api.model.tb.LessonTable
import valsalio.amooz.dataprovider_api.model.tb.LessonWithSyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.MediacastTable
import valsalio.amooz.dataprovider_api.model.tb.QuestionTable
import valsalio.amooz.dataprovider_api.model.tb.SessionTable
import valsalio.amooz.dataprovider_api.model.tb.SessionWithSyncSessionTable
import valsalio.amooz.dataprovider_api.model.tb.StoryTable
import valsalio.amooz.dataprovider_api.model.tb.TipsTable

interface CourseLocalDataSource {
    fun getLessonListFlow(ids: List<Int>): Flow<List<LessonTable>>
    fun getLessonWithStateFlow(ids: List<Int>): Flow<List<LessonWithSyncLessonTable>?>
    /**
     * This method is neither suspend nor a Flow, so a call runs synchronously on the caller's
     * thread, and its ids list is nullable.
     */
    fun getCoursesWithStatesByIds(ids: List<Int>?): List<CourseWithSyncCourseTable>
    fun getSelectedCourseWithStateFlow(defaultCourseId:Int): Flow<List<CourseWithSyncCourseTable>>
    fun getSessionListFlow(ids: List<Int>): Flow<List<SessionTable>>
    /**
     * It is declared suspend while also returning a Flow, so a coroutine is needed just to obtain
     * the stream.
     */
    suspend fun getSessionWithStateListFlow(ids: List<Int>):Flow<List<SessionWithSyncSessionTable>>
    /**
     * ids defaults to null, so getCourseList() can be called with no arguments; what null selects
     * is left to the implementation.
     */
    suspend fun getCourseList(ids:List<Int>? = null): List<CourseTable>?
    suspend fun getCourse(id: Int): CourseTable?
    suspend fun getSessionList(ids: List<Int>): List<SessionTable>?
    suspend fun getTipsList(ids: List<Int>): List<TipsTable>?
    suspend fun getStoryList(ids: List<Int>): List<StoryTable>?
    suspend fun getQuestionList(ids: List<Int>): List<QuestionTable>?
    suspend fun getLessonList(ids: List<Int>): List<LessonTable>?
    suspend fun getMediacastList(ids: List<Int>): List<MediacastTable>?
    suspend fun setSessionFromResponse(list: List<BaseModel>?):Boolean
    suspend fun setCourseFromResponse(list: List<BaseModel>?):Boolean
    /**
     * Only the session, course and lesson writers return a Boolean; the tips, story, question and
     * mediacast writers return Unit.
     */
    suspend fun setTipsFromResponse(list:List<BaseModel>?)
    suspend fun setStoryFromResponse(list:List<BaseModel>?)
    suspend fun setQuestionFromResponse(list:List<BaseModel>?)
    suspend fun setLessonsFromResponse(list:List<BaseModel>?):Boolean
    suspend fun setMediacastsFromResponse(list:List<BaseModel>?)
    suspend fun setCourseDataFromResponse(data:CourseData)
}
