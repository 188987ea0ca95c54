/*
 * Stores course content from responses in the local database and reads it back, either once
 * through suspend calls or as Flows that re-emit when the tables change. Each incoming BaseModel
 * becomes a table row holding its id, checksum and expiry_date, with its data serialized by Gson
 * into data_val, and is written through the matching DAO. Lessons, sessions, questions, stories,
 * tips and mediacasts are inserted in fixed-size batches, while courses go in with one insert
 * call. For courses, an updated_at value is also recorded in AppStateDataProvider under
 * COURSE_UPDATED_AT. Session reads split the id list into chunks of 100 and join the results; the
 * Flow variants combine one flow per chunk.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.db.dao.CourseDao
import valsalio.amooz.dataprovider.db.dao.LessonDao
import valsalio.amooz.dataprovider.db.dao.MediacastDao
import valsalio.amooz.dataprovider.db.dao.QuestionDao
import valsalio.amooz.dataprovider.db.dao.SessionDao
import valsalio.amooz.dataprovider.db.dao.StoryDao
import valsalio.amooz.dataprovider.db.dao.TipsDao
import valsalio.amooz.dataprovider.db.tb.CourseTB
import valsalio.amooz.dataprovider.db.tb.LessonTB
import valsalio.amooz.dataprovider.db.tb.MediacastTB
import valsalio.amooz.dataprovider.db.tb.QuestionTB
import valsalio.amooz.dataprovider.db.tb.SessionTB
import valsalio.amooz.dataprovider.db.tb.StoryTB
import valsalio.amooz.dataprovider.db.tb.TipsTB
import valsalio.amooz.dataprovider.db.tb.toCourseTable
import valsalio.amooz.dataprovider.db.tb.toCourseWithSyncCourseTable
import valsalio.amooz.dataprovider.db.tb.toLessonTable
import valsalio.amooz.dataprovider.db.tb.toLessonWithSyncLessonTable
import valsalio.amooz.dataprovider.db.tb.toMediacastTable
import valsalio.amooz.dataprovider.db.tb.toQuestionTable
import valsalio.amooz.dataprovider.db.tb.toSessionTable
import valsalio.amooz.dataprovider.db.tb.toSessionWithSyncSessionTable
import valsalio.amooz.dataprovider.db.tb.toStoryTable
import valsalio.amooz.dataprovider.db.tb.toTipsTable
import valsalio.amooz.dataprovider.util.getStringOrNull
import valsalio.amooz.dataprovider_api.data_sourse.db.CourseLocalDataSource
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
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import javax.inject.Inject
import kotlin.math.min

/**
 * appState is used only to record each course's updated_at; every other member talks only to its
 * own DAO.
 */
class LocalCourseDataSourceImpl @Inject constructor(
    private val courseDao: CourseDao,
    private val lessonDao: LessonDao,
    private val sessionDao: SessionDao,
    private val questionDao: QuestionDao,
    private val storyDao: StoryDao,
    private val tipsDao: TipsDao,
    private val mediacastDao: MediacastDao,
    private val appState: AppStateDataProvider
) : CourseLocalDataSource {
    override suspend fun getCourse(id: Int): CourseTable? {
        // Returns null when no row has this id; otherwise the stored row is mapped through
        // toCourseTable.
        return courseDao.getOneById(id)?.toCourseTable()
    }

    override fun getSelectedCourseWithStateFlow(defaultCourseId: Int): Flow<List<CourseWithSyncCourseTable>> {
        // The DAO flow and the same default id are both handed to SelectedCourseWithStateMapFlow,
        // which produces what subscribers receive.
        return SelectedCourseWithStateMapFlow(courseDao.getSelectedCourseWithStatesFlow(defaultCourseId), defaultCourseId)
    }

    override fun getCoursesWithStatesByIds(ids: List<Int>?): List<CourseWithSyncCourseTable> {
        // Only a null ids list means all courses; an empty list still goes to the by-id query.
        return if (ids == null) {
            courseDao.getCoursesWithStates().toCourseWithSyncCourseTable()
        } else {
            courseDao.getCoursesWithStatesById(ids).toCourseWithSyncCourseTable()
        }
    }

    override suspend fun getCourseList(ids: List<Int>?): List<CourseTable>? {
        return if (ids != null) {
            // The trailing ?. applies to whichever branch ran, so a null from either DAO call
            // makes the whole result null.
            courseDao.getAll(ids)
        } else {
            courseDao.getAll()
        }?.toCourseTable()
    }

    override suspend fun setCourseFromResponse(list: List<BaseModel>?): Boolean {
        // A null list returns false without touching the database.
        list ?: return false
        val courses = mutableListOf<CourseTB>()
        list.forEach { model ->
            model.data?.let {
                // updated_at is recorded only for courses not yet stored. The lookup runs before
                // the insert below, so it sees the table as it stood before this call.
                // setCourseDataFromResponse instead records it for every course.
                if (courseDao.getOneById(model.id) == null) setCourseUpdatedAt(model)
                courses.add(CourseTB(model.id, model.checksum, model.expiry_date, data_val = Gson().toJson(model.data)))
            }
        }
        // Every collected course goes in one insert call; if all models had null data, insert
        // still runs with an empty list.
        courseDao.insert(courses.toList())
        // True for any non-empty list, even when every model was skipped for having null data.
        return list.isNotEmpty()
    }

    override suspend fun getLessonList(ids: List<Int>): List<LessonTable>? {
        // One query covers all ids, with no chunking as sessions have; a null DAO result gives
        // null.
        return lessonDao.getListById(ids)?.asList()?.toLessonTable()
    }

    override fun getLessonWithStateFlow(ids: List<Int>): Flow<List<LessonWithSyncLessonTable>> {
        // Each DAO emission is copied into a list and mapped, so every change to the queried rows
        // yields a freshly mapped list.
        return lessonDao.getLessonWithStatesFlow(ids).map {
            it.toList().toLessonWithSyncLessonTable()
        }
    }

    override fun getLessonListFlow(ids: List<Int>): Flow<List<LessonTable>> {
        return lessonDao.getListByIdFlow(ids).map {
            it.toLessonTable()
        }
    }

    override suspend fun setLessonsFromResponse(list: List<BaseModel>?): Boolean {
        if(!list.isNullOrEmpty()) {
            insertLessons(list)
        }
        // Reports whether there was anything to insert, not whether the insert stored rows.
        return list.isNullOrEmpty().not()
    }

    override suspend fun getSessionList(ids: List<Int>): List<SessionTable>? {
        // res stays null unless some chunk returns at least one row, so an empty ids list or no
        // matches gives null rather than an empty list.
        var res: MutableList<SessionTable>? = null
        val step = 100
        // Query in chunks of 100 ids
        for (i in 0 until ids.size step step) {
            // For 250 ids the chunks are indices 0–99, 100–199 and 200–249; min keeps the last
            // chunk inside the list.
            val subList = ids.subList(i, min(i + step, ids.size))
            sessionDao.getListById(subList)?.asList()?.toSessionTable()?.also { sessionList->
                if(sessionList.isNotEmpty()) {
                    res = (res ?: mutableListOf()).also { it.addAll(sessionList) }
                }
            }
        }
        return res
    }

    override fun getSessionListFlow(ids: List<Int>): Flow<List<SessionTable>> {
        // Each chunk of up to 100 ids gets its own flow. combine emits only after every chunk flow
        // has emitted once, and any chunk's change re-emits the whole flattened list in chunk
        // order. An empty ids list emits one empty list.
        val stateFlows = mutableListOf<Flow<List<SessionTable>>>()
        for(i in 0 until ids.size step 100) {
            val subList = ids.subList(i, min(i + 100, ids.size))
            stateFlows.add(
                sessionDao.getListByIdFlow(subList).map { it.toSessionTable() }
            )
        }
        return if (stateFlows.isEmpty()) flowOf(emptyList()) else combine(stateFlows) { it.toList().flatten() }
    }

    /**
     * Uses the same chunking and combine as getSessionListFlow, for session rows joined with their
     * state. It only builds the flow, so no query runs until it is collected.
     */
    override suspend fun getSessionWithStateListFlow(ids: List<Int>): Flow<List<SessionWithSyncSessionTable>> {
        val stateFlows = mutableListOf<Flow<List<SessionWithSyncSessionTable>>>()
        for(i in 0 until ids.size step 100) {
            val subList = ids.subList(i, min(i + 100, ids.size))
            stateFlows.add(sessionDao.getSessionWithStatesFlow(subList).map { it.toList().toSessionWithSyncSessionTable() })
        }
        return if (stateFlows.isEmpty()) flowOf(emptyList()) else combine(stateFlows) { it.toList().flatten() }
    }

    override suspend fun setSessionFromResponse(list: List<BaseModel>?): Boolean {
        if(!list.isNullOrEmpty()) {
            insertSessions(list)
        }
        return list.isNullOrEmpty().not()
    }

    override suspend fun getQuestionList(ids: List<Int>): List<QuestionTable>? {
        return questionDao.getListById(ids)?.asList()?.toQuestionTable()
    }

    /**
     * Has no return value; a null or empty list does nothing.
     */
    override suspend fun setQuestionFromResponse(list: List<BaseModel>?) {
        if(!list.isNullOrEmpty()) {
            insertQuestions(list)
        }
    }

    override suspend fun getStoryList(ids: List<Int>): List<StoryTable>? {
        return storyDao.getListById(ids)?.asList()?.toStoryTable()
    }

    override suspend fun setStoryFromResponse(list: List<BaseModel>?) {
        if(!list.isNullOrEmpty()) {
            insertStories(list)
        }
    }

    override suspend fun getTipsList(ids: List<Int>): List<TipsTable>? {
        return tipsDao.getListById(ids)?.asList()?.toTipsTable()
    }

    override suspend fun getMediacastList(ids: List<Int>): List<MediacastTable>? {
        return mediacastDao.getListById(ids)?.asList()?.toMediacastTable()
    }

    override suspend fun setTipsFromResponse(list: List<BaseModel>?) {
        if(!list.isNullOrEmpty()) {
            insertTips(list)
        }
    }

    override suspend fun setMediacastsFromResponse(list: List<BaseModel>?) {
        if(!list.isNullOrEmpty()) {
            insertMediacasts(list)
        }
    }

    /**
     * Inserts lessons, sessions, questions, stories, tips and mediacasts in that order, then
     * courses last. A null or empty field is skipped without affecting the others.
     */
    override suspend fun setCourseDataFromResponse(data: CourseData) {
        data.lessons?.let {
            if(it.isNotEmpty()) insertLessons(it)
        }
        data.sessions?.let {
            if(it.isNotEmpty()) insertSessions(it)
        }
        data.questions?.let {
            if(it.isNotEmpty()) insertQuestions(it)
        }
        data.stories?.let {
            if(it.isNotEmpty()) insertStories(it)
        }
        data.tips?.let {
            if(it.isNotEmpty()) insertTips(it)
        }
        data.mediacasts?.let {
            if(it.isNotEmpty()) insertMediacasts(it)
        }
        data.courses?.let { list->
            if(list.isNotEmpty()) {
                val courses = mutableListOf<CourseTB>()
                list.forEach { model ->
                    model.data?.let {
                        // Unlike setCourseFromResponse, updated_at is recorded for every course
                        // here, whether or not a row already exists.
                        setCourseUpdatedAt(model)
                        courses.add(CourseTB(model.id, model.checksum, model.expiry_date, data_val = Gson().toJson(model.data)))
                    }
                }
                courseDao.insert(courses.toList())
            }
        }
    }

    /**
     * The buffer is flushed whenever it reaches 100 rows, and the remainder afterwards. For
     * example, 230 lessons give inserts of 100, 100 and 30.
     */
    private suspend fun insertLessons(list: List<BaseModel>) {
        val lessons = mutableListOf<LessonTB>()
        list.forEach {
            // Unlike courses, models with null data are not skipped; their data is serialized as
            // is.
            lessons.add(LessonTB(it.id, it.checksum, it.expiry_date, data_val = Gson().toJson(it.data)))
            if(lessons.size >= 100) {
                lessonDao.insert(lessons)
                lessons.clear()
            }
        }
        if (lessons.isNotEmpty()) lessonDao.insert(lessons)
    }

    private suspend fun insertSessions(list: List<BaseModel>) {
        val sessions = mutableListOf<SessionTB>()
        list.forEach {
            sessions.add(SessionTB(it.id, it.checksum, it.expiry_date, data_val = Gson().toJson(it.data)))
            if(sessions.size >= 100) {
                sessionDao.insert(sessions)
                sessions.clear()
            }
        }
        if (sessions.isNotEmpty()) sessionDao.insert(sessions)
    }

    private suspend fun insertQuestions(list: List<BaseModel>) {
        val questions = mutableListOf<QuestionTB>()
        list.forEach {
            questions.add(QuestionTB(it.id, it.checksum, it.expiry_date, data_val = Gson().toJson(it.data)))
            // Questions, stories and tips flush at 50 rows, while lessons, sessions and mediacasts
            // flush at 100.
            if(questions.size >= 50) {
                questionDao.insert(questions)
                questions.clear()
            }
        }
        if (questions.isNotEmpty()) questionDao.insert(questions)
    }

    private suspend fun insertStories(list: List<BaseModel>) {
        val stories = mutableListOf<StoryTB>()
        list.forEach {
            stories.add(StoryTB(it.id, it.checksum, it.expiry_date, data_val = Gson().toJson(it.data)))
            if(stories.size >= 50) {
                storyDao.insert(stories)
                stories.clear()
            }
        }
        if (stories.isNotEmpty()) storyDao.insert(stories)
    }

    private suspend fun insertTips(list: List<BaseModel>) {
        val tips = mutableListOf<TipsTB>()
        list.forEach {
            tips.add(TipsTB(it.id, it.checksum, it.expiry_date, data_val = Gson().toJson(it.data)))
            if(tips.size >= 50) {
                tipsDao.insert(tips)
                tips.clear()
            }
        }
        if (tips.isNotEmpty()) tipsDao.insert(tips)
    }

    private suspend fun insertMediacasts(list: List<BaseModel>) {
        val mediacasts = mutableListOf<MediacastTB>()
        list.forEach {
            mediacasts.add(MediacastTB(it.id, it.checksum, it.expiry_date, data_val = Gson().toJson(it.data)))
            if(mediacasts.size >= 100) {
                mediacastDao.insert(mediacasts)
                mediacasts.clear()
            }
        }
        if (mediacasts.isNotEmpty()) mediacastDao.insert(mediacasts)
    }

    private suspend fun setCourseUpdatedAt(course: BaseModel) {
        try {
            // If data is not a Map, the cast throws and the catch below skips the state write. A
            // missing updated_at is stored as an empty string.
            val updatedAt = (course.data as Map<String, Any>).getStringOrNull("updated_at")
            appState.setStateFor(
                "COURSE_UPDATED_AT",
                course.id,
                updatedAt ?: ""
                , trackTag = getTrackTag()
            )
        }catch (e: Exception){
            // Any failure, from the cast or from setStateFor, is printed and swallowed, so the
            // caller goes on adding the course row.
            e.printStackTrace()
        }
    }
    private suspend fun setLessonUpdatedAt(lesson: BaseModel) {}
}
