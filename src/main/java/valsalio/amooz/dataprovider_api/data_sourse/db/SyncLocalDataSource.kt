/*
 * Declares local storage for learning progress that is exchanged as SyncData: courses, sessions,
 * lessons, lexemes, custom lexeme examples, questions, mediacasts, experience records and streak
 * status. The getUnSynced... lists, markEveryThingAsSynced and setSyncDataFromResponse work around
 * one SyncData exchange, while the per-record getters and setters track the state of single items.
 * State setters and the add methods return a Boolean result, and a few reads are also offered as a
 * Flow.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.sync.SyncData
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeTable
import valsalio.amooz.dataprovider_api.model.tb.SyncMediacastTable
import valsalio.amooz.dataprovider_api.model.tb.SyncQuestionsTable
import valsalio.amooz.dataprovider_api.model.tb.SyncSessionTable
import valsalio.amooz.dataprovider_api.model.tb.SyncStreakStatusTable

interface SyncLocalDataSource {
    /**
     * One example is identified by the pair of lexeme id and mediacast id, so both are needed.
     */
    suspend fun getLexemeCustomExample(lexemeId: Int, mediacastId: Int): SyncLexemeCustomExampleTable?
    suspend fun markEveryThingAsSynced(syncData: SyncData)
    suspend fun getUnSyncedCourseList(): List<SyncCourseTable>?
    suspend fun getUnSyncedSessionList(): List<SyncSessionTable>?
    suspend fun getUnSyncedLessonList(): List<SyncLessonTable>?
    suspend fun getUnSyncedLexemeList(): List<SyncLexemeTable>?
    suspend fun getUnSyncedLexemeCustomExampleList(): List<SyncLexemeCustomExampleTable>?
    suspend fun getUnSyncedQuestionList(): List<SyncQuestionsTable>?
    suspend fun getUnSyncedMediacastList(): List<SyncMediacastTable>?
    suspend fun getSession(sessionId: Int): SyncSessionTable?
    suspend fun getLesson(id: Int): SyncLessonTable?
    suspend fun getLessonState(id: Int) :SyncLessonTable?
    suspend fun getSessionList(ids: List<Int>?): List<SyncSessionTable>?
    suspend fun getMediacastState(mediacastId: Int): SyncMediacastTable?
    suspend fun getLessons(ids: List<Int>?): List<SyncLessonTable>?
    fun getLessonsFlow(ids: List<Int>?): Flow<List<SyncLessonTable>>
    suspend fun getCourse(id: Int): SyncCourseTable?
    fun getPassedSessionsCount(): Int
    suspend fun getCurrentCourse(): SyncCourseTable?
    suspend fun setSyncDataFromResponse(syncData: SyncData)
    /**
     * Returns nothing, unlike setCourseState, which returns a Boolean.
     */
    suspend fun setCurrentCourse(course: SyncCourseTable)
    suspend fun setLessonState(lesson: SyncLessonTable): Boolean
    suspend fun setMediacastState(mediacast: SyncMediacastTable): Boolean
    suspend fun setSessionState(state: SyncSessionTable): Boolean
    suspend fun getCourseState(id: Int): SyncCourseTable?
    suspend fun setCourseState(course: SyncCourseTable): Boolean
    suspend fun getLexemeList(ids: List<Int>?): List<SyncLexemeTable>?
    suspend fun setLexemeState(state: SyncLexemeTable): Boolean
    /**
     * Named add rather than set, but like the set...State methods it returns a Boolean result.
     */
    suspend fun addQuestionState(syncQuestionsTable: SyncQuestionsTable): Boolean
    suspend fun addExperienceState(ex: SyncExperienceTable): Boolean
    suspend fun getUnSyncedExperienceList(): List<SyncExperienceTable>?
    fun getExperienceListFlow(): Flow<List<SyncExperienceTable>>
    suspend fun getExperienceList(): List<SyncExperienceTable>?
    suspend fun getSyncStreakStatus(): SyncStreakStatusTable?
    suspend fun deleteSyncStreakStatus()
    /**
     * Pages through courses; if offset counts rows, offset 20 with pageSize 10 asks for the third
     * page of ten.
     */
    suspend fun getSyncCourseListByPage(offset: Int, pageSize: Int): List<SyncCourseTable>?
}
