/*
 * Declares the contract for learning-state sync records: daily experience, streaks, sessions,
 * mediacast positions, lexemes, questions, lessons and courses. It also declares calls to run a
 * sync, check for unsynced data and load initial data. Most reads return the Sync model types
 * directly rather than DataState, and only a few generic calls use Class<T>. Lessons are also
 * offered as a Flow.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow

import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.sync.SyncCourse
import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.dataprovider_api.model.sync.SyncLesson
import valsalio.amooz.dataprovider_api.model.sync.SyncLexeme
import valsalio.amooz.dataprovider_api.model.sync.SyncQuestionsState
import valsalio.amooz.dataprovider_api.model.sync.SyncSession
import valsalio.amooz.dataprovider_api.model.sync.SyncStreakStatus

interface SyncDataProvider {
    /**
     * This is the observable form of getExperienceList; the suspend form returns a bare list with
     * no DataState wrapper.
     */
    fun getExperienceListFlow(
        trackTag: String,
    ): Flow<DataState<List<SyncExperience>>>

    suspend fun setToDayExperienceState(
        gainedXP: Int,
        dailyGoalXP: Int,
        trackTag: String,
    )

    suspend fun getExperienceList(
        trackTag: String,
    ): List<SyncExperience>

    /**
     * A nullable result lets implementations report that no streak status exists.
     */
    suspend fun getSyncStreakStatus(
        trackTag: String,
    ): SyncStreakStatus?


    suspend fun deleteSyncStreakStatus(
        trackTag: String,
    )


    /**
     * This is a plain, non-suspending call with no trackTag, unlike most members here.
     */
    fun resetSyncVersion()

    /**
     * A null result lets implementations report a session with no stored state.
     */
    suspend fun getSessionState(
        sessionId: Int,
        trackTag: String
    ): SyncSession?

    suspend fun setSessionState(
        session_id: Int,
        isPassed: Boolean,
        gainedXP: Int,
        accuracy: Int,
        trackTag: String
    ) : Boolean

    suspend fun <T> postNotificationActions(
        classOfT: Class<T>,
        data: Any?,
        trackTag: String
    ): DataState<T>


    suspend fun <T>getStudentNotifications(
        classOfT: Class<T>,
        type: String,
        trackTag: String
    ):DataState<T>

    suspend fun setMediacastState(
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        trackTag: String,
    )

    /**
     * The return type is non-null Long, so an implementation must return some position even for a
     * mediacast with no saved state.
     */
    suspend fun getMediacastPlayerPositionMillisecond(
        mediacastId: Int,
        trackTag: String,
    ):Long

    /**
     * Full form of setLexemeState; the overload below takes only state and added_date, so a
     * positional call with (Int, String?, Long?, String) resolves to that shorter one.
     */
    suspend fun setLexemeState(
        lexemeId: Int,
        easiness: Float?,
        delay: Int?,
        last_study_date: String?,
        last_study_xp: Float?,
        added_date: Long?,
        state: String?,
        comment: String?,
        trackTag: String,
    )

    suspend fun setLexemeState(
        lexemeId: Int,
        state: String?,
        added_date: Long?,
        trackTag: String,
    )

    /**
     * This takes a list of ids and returns a list of SyncLexeme; the signature does not tie the
     * result order to the input order.
     */
    suspend fun getLexemeState(
        lexemeIds: List<Int>,
        trackTag: String,
    ):List<SyncLexeme>

    suspend fun setQuestionState(
        id: Int,
        syncQuestionsState: SyncQuestionsState,
        trackTag: String,
    )

    /**
     * Unlike getSessionState, this returns a non-null SyncLesson, and getCourseState below does
     * the same.
     */
    suspend fun getLessonState(
        id: Int,
        trackTag: String
    ):SyncLesson

    suspend fun setLessonState(
        id: Int,
        progress: Int,
        trackTag: String,
    )

    suspend fun getCourseState(
        id: Int,
        trackTag: String
    ): SyncCourse
    /**
     * A null result lets implementations report that no current course is set.
     */
    suspend fun getCurrentCourseId(trackTag: String): Int?
    suspend fun setCurrentCourse(id: Int, trackTag: String): Boolean
    suspend fun setCourseState(id: Int, isCurrentCourse:Boolean, progress: Int, trackTag: String)
    /**
     * ids is nullable, which leaves room for a call that names no particular lessons.
     */
    suspend fun getLessonsStates(ids: List<Int>?,trackTag: String): List<SyncLesson>
    fun getLessonsStatesFlow(ids: List<Int>?,trackTag: String): Flow<DataState<List<SyncLesson>>>
    suspend fun getSessionList(ids: List<Int>, trackTag: String): List<SyncSession>
    suspend fun <T>getCurrentCourse(classOfT: Class<T>,trackTag: String):DataState<T>
    fun resetDeviceId()
    /**
     * This is synchronous, so implementations must produce the count without suspending.
     */
    fun getPassedSessionsCount(trackTag: String): Int
    suspend fun getSyncCoursesByPage(page: Int, pageSize: Int, trackTag: String): List<SyncCourse>
    suspend fun haveUnSyncedData(trackTag: String): Boolean
    /**
     * Both flags default to false but come before trackTag, so callers that skip them must name
     * trackTag.
     */
    suspend fun sync(rebase: Boolean = false, force:Boolean = false, trackTag: String)
    suspend fun initialData(trackTag: String)
}
