/*
 * Keeps the app's learning progress in local tables and converts rows between the DAO row classes
 * (the TB types) and the API's Table models using the imported mapper extensions. Local writes go
 * through the set/add methods. The getUnSynced methods return whatever each DAO reports as not yet
 * synced. Server data is written back by setSyncDataFromResponse with every row flagged synced.
 * markEveryThingAsSynced flips the flag for each key that appears in a SyncData. Apart from the
 * injected DAOs the class holds no state, so every result comes straight from the database at call
 * time.
 */
package valsalio.amooz.dataprovider.data_source.db

import javax.inject.Inject
import kotlinx.coroutines.flow.flow
import valsalio.amooz.dataprovider.db.dao.MarkAsSyncedByIds
import valsalio.amooz.dataprovider.db.dao.SyncCourseDao
import valsalio.amooz.dataprovider.db.dao.SyncExperienceDao
import valsalio.amooz.dataprovider.db.dao.SyncLessonDao
import valsalio.amooz.dataprovider.db.dao.SyncLexemeCustomExampleDao
import valsalio.amooz.dataprovider.db.dao.SyncLexemeDao
import valsalio.amooz.dataprovider.db.dao.SyncMediacastDao
import valsalio.amooz.dataprovider.db.dao.SyncQuestionDao
import valsalio.amooz.dataprovider.db.dao.SyncSessionDao
import valsalio.amooz.dataprovider.db.dao.SyncStreakStatusDao
import valsalio.amooz.dataprovider.db.tb.SyncCourseTB
import valsalio.amooz.dataprovider.db.tb.SyncExperienceTB
import valsalio.amooz.dataprovider.db.tb.SyncLessonTB
import valsalio.amooz.dataprovider.db.tb.SyncLexemeCustomExampleTB
import valsalio.amooz.dataprovider.db.tb.SyncLexemeTB
import valsalio.amooz.dataprovider.db.tb.SyncMediacastTB
import valsalio.amooz.dataprovider.db.tb.SyncQuestionsTB
import valsalio.amooz.dataprovider.db.tb.SyncSessionTB
import valsalio.amooz.dataprovider.db.tb.SyncStreakStatusTB
import valsalio.amooz.dataprovider.db.tb.toSyncCourseTB
import valsalio.amooz.dataprovider.db.tb.toSyncCourseTable
import valsalio.amooz.dataprovider.db.tb.toSyncExperienceTable
import valsalio.amooz.dataprovider.db.tb.toSyncExperienceTb
import valsalio.amooz.dataprovider.db.tb.toSyncLessonTable
import valsalio.amooz.dataprovider.db.tb.toSyncLessonTB
import valsalio.amooz.dataprovider.db.tb.toSyncLexemeCustomExampleTable
import valsalio.amooz.dataprovider.db.tb.toSyncLexemeTable
import valsalio.amooz.dataprovider.db.tb.toSyncLexemeTb
import valsalio.amooz.dataprovider.db.tb.toSyncMediacastTable
import valsalio.amooz.dataprovider.db.tb.toSyncMediacastTb
import valsalio.amooz.dataprovider.db.tb.toSyncQuestionsTable
import valsalio.amooz.dataprovider.db.tb.toSyncQuestionsTb
import valsalio.amooz.dataprovider.db.tb.toSyncSessionTable
import valsalio.amooz.dataprovider.db.tb.toSyncSessionTb
import valsalio.amooz.dataprovider.db.tb.toSyncStreakStatusTable
import valsalio.amooz.dataprovider_api.data_sourse.db.SyncLocalDataSource
import valsalio.amooz.dataprovider_api.model.sync.SyncData
import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.dataprovider_api.model.sync.SyncLexemeCustomExample
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeTable
import valsalio.amooz.dataprovider_api.model.tb.SyncMediacastTable
import valsalio.amooz.dataprovider_api.model.tb.SyncQuestionsTable
import valsalio.amooz.dataprovider_api.model.tb.SyncSessionTable

/**
 * Every DAO is constructor-injected, and each method talks to only the DAOs for its own entity,
 * except the two bulk sync methods, which touch all of them.
 */
class LocalSyncDataSourceImpl @Inject constructor(
    private val syncCourseDao: SyncCourseDao,
    private val syncLessonDao: SyncLessonDao,
    private val syncSessionDao: SyncSessionDao,
    private val syncQuestionDao: SyncQuestionDao,
    private val syncExperienceDao: SyncExperienceDao,
    private val syncStreakStatusDao: SyncStreakStatusDao,
    private val syncLexemeDao: SyncLexemeDao,
    private val syncLexemeCustomExampleDao: SyncLexemeCustomExampleDao,
    private val syncMediacastDao: SyncMediacastDao,
) : SyncLocalDataSource {

    /**
     * Returns null when the DAO finds no selected course.
     */
    override suspend fun getCurrentCourse() =
        syncCourseDao.getSelected()?.toSyncCourseTable()

    /**
     * offset and pageSize go to the DAO unchanged, and the page is converted with the list mapper
     * rather than per item.
     */
    override suspend fun getSyncCourseListByPage(offset: Int, pageSize: Int) =
        syncCourseDao.getSelectedListByPage(offset, pageSize)?.toSyncCourseTable()

    /**
     * toList() turns whatever collection the DAO returns into a List for the list mapper; a null
     * result from the DAO stays null.
     */
    override suspend fun getUnSyncedCourseList() =
        syncCourseDao.getUnSyncedObjects()?.toList()?.toSyncCourseTable()

    override suspend fun getLesson(id: Int) =
        syncLessonDao.getOneById(id)?.toSyncLessonTable()

    override suspend fun getCourse(id: Int) =
        syncCourseDao.getOneById(id)?.toSyncCourseTable()

    /**
     * A null ids means all lessons, while an empty list still goes to the by-id query. The flow is
     * cold, so the query starts only when a collector subscribes, and every database emission is
     * remapped as a whole list.
     */
    override fun getLessonsFlow(ids: List<Int>?) = flow {
        val dbMethod = if (ids != null) syncLessonDao.getListByIdFlow(ids) 
                       else syncLessonDao.getAllObjectsFlow()
        dbMethod.collect { list ->
            emit(list.toSyncLessonTable())
        }
    }

    /**
     * Uses the same null-means-all rule as getLessonsFlow, but maps each row individually and
     * returns null if the DAO does.
     */
    override suspend fun getLessons(ids: List<Int>?) = (
            if (ids == null) syncLessonDao.getAllObjects()
            else syncLessonDao.getListById(ids)
            )?.map { it.toSyncLessonTable() }

    /**
     * A course without an id returns before unSelectAll, so the existing selection is left as it
     * was.
     */
    override suspend fun setCurrentCourse(course: SyncCourseTable) {
        val id = course.id ?: return
        // The old selection is cleared before the new course is marked, so the previous current
        // course does not stay selected alongside it.
        syncCourseDao.unSelectAll()

        // One timestamp is taken and used in both branches, so the stored study date is the same
        // whichever branch runs.
        val currentTimeMillis = System.currentTimeMillis()
        syncCourseDao.getOneById(id)?.let {
            syncCourseDao.selectCourse(id, currentTimeMillis)
        } ?: run {
            // If the course is not stored yet, the whole model is inserted as a new row already
            // marked current, with the study date set.
            syncCourseDao.insert(
                course.toSyncCourseTB().copy(
                    currentCourse = true,
                    last_study_date = currentTimeMillis,
                )
            )
        }
    }

    override suspend fun getUnSyncedLessonList() =
        syncLessonDao.getUnSyncedObjects()?.toList()?.toSyncLessonTable()

    override suspend fun getExperienceList() =
        syncExperienceDao.getAllObjects()?.toList()?.toSyncExperienceTable()

    override suspend fun getUnSyncedExperienceList() =
        syncExperienceDao.getUnSyncedObjects()?.toList()?.toSyncExperienceTable()

    override fun getExperienceListFlow() = flow {
        syncExperienceDao.getAllObjectsFlow().collect {
            emit(it.toSyncExperienceTable())
        }
    }

    override suspend fun getUnSyncedQuestionList() =
        syncQuestionDao.getUnSyncedObjects()?.toList()?.toSyncQuestionsTable()

    /**
     * The selection is cleared only when the incoming course claims to be current; saving a
     * non-current course leaves the existing current course selected.
     */
    override suspend fun setCourseState(course: SyncCourseTable): Boolean {
        if (course.currentCourse == true)
            syncCourseDao.unSelectAll()

        syncCourseDao.insert(course.toSyncCourseTB())
        // Always returns true; a failing insert surfaces as an exception, not as false.
        return true
    }

    override suspend fun getCourseState(id: Int) =
        syncCourseDao.getOneById(id)?.toSyncCourseTable()

    /**
     * Stores the lesson exactly as given, including its own isSynced value, and always returns
     * true.
     */
    override suspend fun setLessonState(lesson: SyncLessonTable): Boolean {
        syncLessonDao.insert(lesson.toSyncLessonTB())
        return true
    }

    override suspend fun getLessonState(id: Int) =
        syncLessonDao.getOneById(id)?.toSyncLessonTable()

    /**
     * Stores the question exactly as given and always returns true.
     */
    override suspend fun addQuestionState(syncQuestionsTB: SyncQuestionsTable): Boolean {
        syncQuestionDao.insert(syncQuestionsTB.toSyncQuestionsTb())
        return true
    }

    /**
     * Experience rows are keyed by did and date. Saving again for the same day adds XP instead of
     * replacing it: a stored 30 plus an incoming 20 is written as 50.
     */
    override suspend fun addExperienceState(ex: SyncExperienceTable): Boolean {
        val table =
            syncExperienceDao.getOneBy(ex.did, ex.date)?.let {
                // isSynced is forced to false so the merged total is returned by
                // getUnSyncedExperienceList again. dailyGoalXP and frozen take the incoming
                // values.
                ex.copy(
                    isSynced = false,
                    gainedXP = it.gainedXP + ex.gainedXP,
                    dailyGoalXP = ex.dailyGoalXP,
                    frozen = ex.frozen
                )
            } ?: ex
        syncExperienceDao.insert(table.toSyncExperienceTb())
        return true
    }

    override suspend fun getSession(sessionId: Int) =
        syncSessionDao.getOneById(sessionId)?.toSyncSessionTable()

    /**
     * A null ids returns all sessions.
     */
    override suspend fun getSessionList(ids: List<Int>?): List<SyncSessionTable>? {
        val ids = ids ?: return syncSessionDao.getAllObjects()?.toList()?.toSyncSessionTable()
        var result: MutableList<SyncSessionTable>? = null
        // Each DAO call receives at most 100 ids; for example, 250 ids make three queries of 100,
        // 100 and 50.
        ids.chunked(100).forEach {
            syncSessionDao.getListById(it)?.toList()?.toSyncSessionTable()?.let {
                if (it.isNotEmpty()) {
                    // The result stays null unless some chunk returns rows, so an empty ids list,
                    // or ids with no match, gives null rather than an empty list.
                    if (result == null) {
                        result = mutableListOf()
                    }
                    result?.addAll(it)
                }
            }
        }
        return result
    }

    override suspend fun getUnSyncedSessionList() =
        syncSessionDao.getUnSyncedObjects()?.toList()?.toSyncSessionTable()

    /**
     * Not a suspend function: returns the DAO value as it is, with no mapping.
     */
    override fun getPassedSessionsCount() = syncSessionDao.getPassedSessionsCount()

    override suspend fun getSyncStreakStatus() =
        syncStreakStatusDao.getOne()?.toSyncStreakStatusTable()

    override suspend fun deleteSyncStreakStatus() {
        syncStreakStatusDao.deleteAll()
    }

    /**
     * Reports success when the row id returned by insert is zero or more.
     */
    override suspend fun setSessionState(state: SyncSessionTable) =
        syncSessionDao.insert(state.toSyncSessionTb()) >= 0L

    override suspend fun getUnSyncedLexemeCustomExampleList() =
        syncLexemeCustomExampleDao.getUnSyncedObjects()?.toList()
            ?.toSyncLexemeCustomExampleTable()

    override suspend fun getUnSyncedLexemeList() =
        syncLexemeDao.getUnSyncedObjects()?.toList()?.toSyncLexemeTable()

    override suspend fun getUnSyncedMediacastList() =
        syncMediacastDao.getUnSyncedObjects()?.toList()?.toSyncMediacastTable()

    /**
     * Same chunking and null-result rules as getSessionList: a null ids returns everything, at
     * most 100 ids go to each query, and null is returned when nothing matches.
     */
    override suspend fun getLexemeList(ids: List<Int>?): List<SyncLexemeTable>? {
        val ids = ids ?: return syncLexemeDao.getAllObjects()?.toList()?.toSyncLexemeTable()
        var result: MutableList<SyncLexemeTable>? = null
        ids.chunked(100).forEach {
            syncLexemeDao.getListById(it)?.toList()?.toSyncLexemeTable()?.let {
                if (it.isNotEmpty()) {
                    if (result == null) {
                        result = mutableListOf()
                    }
                    result?.addAll(it)
                }
            }
        }
        return result
    }

    /**
     * The stored row is looked up by mediacast_id, and its own id is copied over so the insert
     * writes to that row.
     */
    override suspend fun setMediacastState(mediacast: SyncMediacastTable): Boolean {
        var table = mediacast
        syncMediacastDao.getOneById(mediacast.mediacast_id)?.let {
            // Listening time accumulates while the player position is replaced: stored 120 plus
            // incoming 30 gives 150, with the newest position kept. isSynced is reset so the row
            // is sent again.
            table = mediacast.copy(
                id = it.id,
                listen_time = (it.listen_time + mediacast.listen_time),
                player_position_millisecond = mediacast.player_position_millisecond,
                isSynced = false
            )
        }
        syncMediacastDao.insert(table.toSyncMediacastTb())
        return true
    }

    override suspend fun getMediacastState(mediacastId: Int) =
        syncMediacastDao.getOneById(mediacastId)?.toSyncMediacastTable()

    override suspend fun setLexemeState(state: SyncLexemeTable): Boolean {
        syncLexemeDao.insert(state.toSyncLexemeTb())
        return true
    }

    /**
     * Custom examples are identified by the pair of lexeme id and mediacast id, not by a single
     * id.
     */
    override suspend fun getLexemeCustomExample(lexemeId: Int, mediacastId: Int) =
        syncLexemeCustomExampleDao.getOneBy(lexemeId, mediacastId)?.toSyncLexemeCustomExampleTable()

    /**
     * Each section of the response is optional, and a null section is skipped without touching its
     * table. Every non-null section is written as a batch insert with isSynced = true. update_at
     * is read from the clock once per row as it is built, not once per call.
     */
    override suspend fun setSyncDataFromResponse(syncData: SyncData) {

        syncData.courses?.map {
            // Arguments are passed by position here, so their order must match the SyncCourseTB
            // constructor.
            SyncCourseTB(
                it.course_id,
                it.current_course,
                it.progress,
                it.finish_date,
                it.last_study_date,
                true,
                null,
            )
        }?.let {
            syncCourseDao.insert(it)
        }

        syncData.lessons?.map {
            SyncLessonTB(
                lesson_id = it.lesson_id,
                progress = it.progress,
                finishDate = it.finish_date,
                update_at = System.currentTimeMillis(),
                isSynced = true,
                null
            )
        }?.let {
            syncLessonDao.insert(it)
        }

        syncData.sessions?.map {
            // did is fixed at 0 for sessions, as it also is for questions, lexemes, custom
            // examples and mediacasts built below.
            SyncSessionTB(
                session_id = it.session_id,
                passed_times = it.passed_times,
                gainedXP = it.gained_xp,
                accuracy = it.accuracy,
                date = it.date,
                did = 0,
                update_at = System.currentTimeMillis(),
                isSynced = true
            )
        }?.let {
            syncSessionDao.insert(it)
        }

        syncData.questions?.map {
            // The row id is set to question_id, so each question has one row keyed by its server
            // id.
            SyncQuestionsTB(
                id = it.question_id,
                question_id = it.question_id,
                state = it.state,
                did = 0,
                date = it.date,
                update_at = System.currentTimeMillis(),
                isSynced = true
            )
        }?.let {
            syncQuestionDao.insert(it)
        }

        syncData.experiences?.map {
            SyncExperienceTB(
                did = it.did,
                gainedXP = it.gained_xp,
                dailyGoalXP = it.daily_goal_xp,
                frozen = it.frozen,
                date = it.date,
                update_at = System.currentTimeMillis(),
                isSynced = true
            )
        }?.let {
            syncExperienceDao.insert(it)
        }

        // The streak status is always written with id 1, giving a single row that
        // getSyncStreakStatus reads back through getOne.
        syncData.streak_freeze_status?.let {
            syncStreakStatusDao.insert(
                SyncStreakStatusTB(
                    id = 1,
                    daily_streak_amount = it.daily_streak_amount,
                    remaining_freeze = it.remaining_freeze,
                    consumed_freeze = it.consumed_freeze,
                    slots_left = it.slots_left,
                    streak_status = it.streak_status,
                    isSynced = true,
                    null,
                )
            )
        }

        syncData.lexemes?.map {
            // last_study_xp and added_date are not in the response and are stored as null.
            SyncLexemeTB(
                lexeme_id = it.lexeme_id,
                easiness = it.easiness,
                delay = it.delay,
                last_study_date = it.last_study_date,
                last_study_xp = null,
                added_date = null,
                state = it.state,
                comment = it.comment,
                update_at = System.currentTimeMillis(),
                did = 0,
                isSynced = true
            )
        }?.let {
            syncLexemeDao.insert(it)
        }

        syncData.lexeme_custom_examples?.map {
            // id is null so the database assigns it; the example is found later by lexeme and
            // mediacast ids through getOneBy.
            SyncLexemeCustomExampleTB(
                id = null,
                lexeme_id = it.lexeme_id,
                sentence = it.sentence,
                start = it.start,
                end = it.end,
                mediacast_id = it.mediacast_id,
                update_at = System.currentTimeMillis(),
                0,
                isSynced = true
            )
        }?.let {
            syncLexemeCustomExampleDao.insert(it)
        }

        syncData.mediacasts?.map {
            // id equals mediacast_id, which matches setMediacastState, where the stored id is
            // reused for later local updates.
            SyncMediacastTB(
                id = it.mediacast_id,
                mediacast_id = it.mediacast_id,
                player_position_millisecond = it.player_position_millisecond,
                listen_time = it.listen_time,
                update_at = System.currentTimeMillis(),
                0,
                isSynced = true
            )
        }?.let {
            syncMediacastDao.insert(it)
        }
    }

    /**
     * Experiences and custom examples are marked one row at a time by their composite keys. Every
     * other entity passes its id list to the chunked helper, which needs that DAO to implement
     * MarkAsSyncedByIds. A null section is skipped.
     */
    override suspend fun markEveryThingAsSynced(syncData: SyncData) {
        // apply makes the DAO the receiver, so the extension helpers declared in this class are
        // called on it.
        syncExperienceDao.apply {
            syncData.experiences?.forEach {
                markAsSynced(it.did, it.date)
            }
        }

        syncCourseDao.apply {
            markAsSyncedByIDs(syncData.courses?.map { it.course_id })
        }

        syncQuestionDao.apply {
            markAsSyncedByIDs(syncData.questions?.map { it.question_id })
        }

        syncSessionDao.apply {
            markAsSyncedByIDs(syncData.sessions?.map { it.session_id })
        }

        syncMediacastDao.apply {
            markAsSyncedByIDs(syncData.mediacasts?.map { it.mediacast_id })
        }

        syncLessonDao.apply {
            markAsSyncedByIDs(syncData.lessons?.map { it.lesson_id })
        }

        syncLexemeDao.apply {
            markAsSyncedByIDs(syncData.lexemes?.map { it.lexeme_id })
        }

        syncLexemeCustomExampleDao.apply {
            syncData.lexeme_custom_examples?.forEach {
                markAsSynced(
                    lexemeId = it.lexeme_id,
                    mediacast = it.mediacast_id
                )
            }
        }


    }

    /**
     * A null list does nothing; otherwise each item is marked with its own DAO call using did and
     * date.
     */
    suspend fun SyncExperienceDao.markAsSynced(items: List<SyncExperience>?) {
        items ?: return
        items.forEach {
            markAsSynced(it.did, it.date)
        }
    }

    /**
     * A null list does nothing; otherwise each example is marked individually by its lexeme id and
     * mediacast id.
     */
    suspend fun SyncLexemeCustomExampleDao.markAsSyncedByIDs(items: List<SyncLexemeCustomExample>?) {
        items ?: return
        items.forEach {
            markAsSynced(it.lexeme_id, it.mediacast_id)
        }
    }

    /**
     * Null or empty lists return at once. Otherwise the ids are sent in chunks of at most 100; for
     * example, 230 ids make calls of 100, 100 and 30.
     */
    suspend fun MarkAsSyncedByIds.markAsSyncedByIDs(ids: List<Int>?) {
        if (ids == null || ids.isEmpty()) return

        ids.chunked(100).forEach {
            markAsSynced(it)
        }
    }

}
