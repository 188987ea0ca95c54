/*
 * Declares access to course content: lookups of courses, lessons, sessions, questions, stories,
 * tips and mediacasts by id lists, plus flows that pair content with sync state tables. One-shot
 * calls suspend and return DataState<out T>. Flows are non-suspending and emit DataState values,
 * with the Class token fixing the payload type.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncSessionTable
import valsalio.amooz.dataprovider_api.policy.Policy

interface CourseDataProvider {
    /**
     * The result type is fixed to String, and body is untyped Any.
     */
    suspend fun evaluateStudentResponse(
        body: Any,
        trackTag: String
    ): DataState<String>

    /**
     * Returns a bare Boolean and no data.
     */
    suspend fun fetchCurrentCourseData(
        trackTag: String
    ): Boolean

    suspend fun <T> getAllCourseList(
        classOfT: Class<T>,
        trackTag: String
    ): DataState<out T>

    suspend fun <T> getCourseById(
        courseId: Int, classOfT: Class<T>,
        trackTag: String
    ): DataState<out T>

    /**
     * ids is nullable here and in the other list lookups, while the flow variants require a
     * non-null list.
     */
    suspend fun <T> getCourseListByIds(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>

    /**
     * The state side of each pair is nullable here, unlike lessons and sessions, and
     * sendAllIdsToApi defaults to false.
     */
    suspend fun <T> getCourseListWithStates(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null, sendAllIdsToApi: Boolean = false
    ): DataState<ListPair<T, SyncCourseTable?>>

    /**
     * policy comes first and has a default, so callers who omit it must pass the later arguments
     * by name.
     */
    fun <T> getCurrentCourseWithStateFlow(
        policy: Policy? = null,
        classOfT: Class<T>,
        trackTag: String,
    ): Flow<DataState<ListPair<T, SyncCourseTable?>>>

    suspend fun <T> getLessonData(
        id: Int, classOfT: Class<T>,
        trackTag: String
    ): DataState<out T>

    suspend fun <T> getLessonList(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>

    /**
     * policy has no default here, so callers must pass it, even if null.
     */
    fun <T> getLessonWithStateFlow(
        policy: Policy?, ids: List<Int>, classOfT: Class<T>,
        trackTag: String
    ): Flow<DataState<ListPair<T, SyncLessonTable>>>

    suspend fun <T> getMediacastData(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>

    suspend fun <T> getQuestionList(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>

    suspend fun <T> getSessionList(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>

    /**
     * Emits the session payload alone, while getSessionListWithStateFlow pairs it with
     * SyncSessionTable.
     */
    fun <T> getSessionListFlow(
        ids: List<Int>, classOfT: Class<T>,
        trackTag: String
    ): Flow<DataState<T>>

    fun <T> getSessionListWithStateFlow(
        ids: List<Int>, classOfT: Class<T>,
        trackTag: String
    ): Flow<DataState<ListPair<T, SyncSessionTable>>>

    suspend fun <T> getStoryList(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>

    suspend fun <T> getTipsList(
        ids: List<Int>?, classOfT: Class<T>,
        trackTag: String, dPolicy: Policy? = null
    ): DataState<out T>
}
