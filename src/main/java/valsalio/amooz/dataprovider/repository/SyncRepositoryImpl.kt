package valsalio.amooz.dataprovider.repository

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.util.Constants
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.ChallengeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.CourseLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.DictionaryLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.SettingsLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.StudentLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.db.SyncLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.SyncRemoteDataSource
import valsalio.amooz.dataprovider_api.model.Checksum
import valsalio.amooz.dataprovider_api.model.InitialDataRequest
import valsalio.amooz.dataprovider_api.model.sync.SyncCourse
import valsalio.amooz.dataprovider_api.model.sync.SyncData
import valsalio.amooz.dataprovider_api.model.sync.SyncExperience
import valsalio.amooz.dataprovider_api.model.sync.SyncLesson
import valsalio.amooz.dataprovider_api.model.sync.SyncLexeme
import valsalio.amooz.dataprovider_api.model.sync.SyncQuestion
import valsalio.amooz.dataprovider_api.model.sync.SyncQuestionsState
import valsalio.amooz.dataprovider_api.model.sync.SyncSession
import valsalio.amooz.dataprovider_api.model.sync.SyncStreakStatus
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.dataprovider_api.model.tb.SyncExperienceTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeTable
import valsalio.amooz.dataprovider_api.model.tb.SyncMediacastTable
import valsalio.amooz.dataprovider_api.model.tb.SyncQuestionsTable
import valsalio.amooz.dataprovider_api.model.tb.SyncSessionTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.dataprovider.db.tb.toSyncLexeme
import valsalio.amooz.dataprovider.db.tb.toSyncLexemeCustomExample
import valsalio.amooz.dataprovider.db.tb.toSyncMediacast
import valsalio.amooz.dataprovider.db.tb.toSyncSession
import valsalio.amooz.dataprovider.model.RemoteConfig
import valsalio.amooz.log.log

/**
 * The learner's progress (courses, lessons, sessions, questions, lexemes, mediacasts, daily XP) is
 * written to the local sync tables unsynced; sync() sends the unsynced rows (every row when
 * forced) with the last sync version, marks them synced and stores what the server answers,
 * whose version is kept in the app state under SYNC_VERSION. initialData() sends the checksums of
 * the start-up tables and stores the ones the server sends back.
 */
class SyncRepositoryImpl @Inject constructor(
    private val api: SyncRemoteDataSource,
    private val db: SyncLocalDataSource,
    private val currentCourseLocalDataSource: CourseLocalDataSource,
    private val appState: AppStateDataProvider,
    private val date: DateProvider,
    private val studentDb: StudentLocalDataSource,
    private val settingsDb: SettingsLocalDataSource,
    private val challengeDb: ChallengeLocalDataSource,
    private val dictionaryDb: DictionaryLocalDataSource,
) : SyncDataProvider {

    private fun now() = System.currentTimeMillis()

    override fun getExperienceListFlow(trackTag: String): Flow<DataState<List<SyncExperience>>> =
        ExperienceListFlow(db.getExperienceListFlow()).map { DataState.Success(it.data.orEmpty()) }

    override suspend fun setToDayExperienceState(gainedXP: Int, dailyGoalXP: Int, trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        db.addExperienceState(
            SyncExperienceTable(
                id = null, gainedXP = gainedXP, dailyGoalXP = dailyGoalXP, frozen = false,
                date = date.getTodayDate(getTrackTag(trackTag)), did = 0, update_at = now(),
            )
        )
    }

    override suspend fun getExperienceList(trackTag: String): List<SyncExperience> =
        db.getExperienceList().orEmpty().map { it.toSyncExperience() }

    override suspend fun getSyncStreakStatus(trackTag: String): SyncStreakStatus? =
        db.getSyncStreakStatus()?.let {
            SyncStreakStatus(
                daily_streak_amount = it.daily_streak_amount,
                remaining_freeze = it.remaining_freeze,
                consumed_freeze = it.consumed_freeze,
                slots_left = it.slots_left,
                streak_status = it.streak_status,
            )
        }

    override suspend fun deleteSyncStreakStatus(trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        db.deleteSyncStreakStatus()
    }

    override fun resetSyncVersion() {
        runBlocking { appState.removeStateFor(Constants.SYNC_VERSION, 0, "resetSyncVersion") }
    }

    override suspend fun getSessionState(sessionId: Int, trackTag: String): SyncSession? =
        db.getSession(sessionId)?.toSyncSession()

    /**
     * A passed session adds one to its passed_times; the XP and accuracy of this attempt replace
     * the stored ones.
     */
    override suspend fun setSessionState(
        session_id: Int,
        isPassed: Boolean,
        gainedXP: Int,
        accuracy: Int,
        trackTag: String
    ): Boolean {
        val stored = db.getSessionList(listOf(session_id)).orEmpty().firstOrNull()
        return db.setSessionState(
            SyncSessionTable(
                id = stored?.id ?: 0,
                session_id = session_id,
                passed_times = (stored?.passed_times ?: 0) + if (isPassed) 1 else 0,
                gainedXP = gainedXP,
                accuracy = accuracy,
                date = date.getTodayDate(getTrackTag(trackTag)),
                did = 0,
                update_at = now(),
            )
        )
    }

    override suspend fun <T> postNotificationActions(classOfT: Class<T>, data: Any?, trackTag: String): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = postNotificationActionsBaseCashProvider,
            getFromAPI = { api.postNotificationActions(data) },
            getFromFake = postNotificationActionsStringProvider,
            getUsefulData = postNotificationActionsPassThrough,
            save = postNotificationActionsIgnorer,
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun <T> getStudentNotifications(classOfT: Class<T>, type: String, trackTag: String): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = API,
            getFromDB = ::emptyBaseCashTable,
            getFromAPI = { api.getStudentNotifications(type) },
            getFromFake = ::emptyString,
            getUsefulData = ::passThroughStudentNotifications,
            save = studentNotificationsCollector,
            trackTag = getTrackTag(trackTag)
        ).getData()

    override suspend fun setMediacastState(
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        trackTag: String
    ) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        db.setMediacastState(
            SyncMediacastTable(
                id = null, mediacast_id = mediacastId, player_position_millisecond = playerPositionMillisecond,
                listen_time = listenTime, update_at = now(), did = 0,
            )
        )
    }

    override suspend fun getMediacastPlayerPositionMillisecond(mediacastId: Int, trackTag: String): Long =
        db.getMediacastState(mediacastId)?.player_position_millisecond ?: 0L

    override suspend fun setLexemeState(
        lexemeId: Int,
        easiness: Float?,
        delay: Int?,
        last_study_date: String?,
        last_study_xp: Float?,
        added_date: Long?,
        state: String?,
        comment: String?,
        trackTag: String
    ) {
        val stored = db.getLexemeList(listOf(lexemeId)).orEmpty().firstOrNull()
        db.setLexemeState(
            SyncLexemeTable(
                id = stored?.id, lexeme_id = lexemeId, easiness = easiness, delay = delay,
                last_study_date = last_study_date, last_study_xp = last_study_xp, added_date = added_date,
                state = state, comment = comment, update_at = now(), did = 0,
            )
        )
    }

    /**
     * Only state and added_date change; a lexeme without a row gets one with the rest empty.
     */
    override suspend fun setLexemeState(lexemeId: Int, state: String?, added_date: Long?, trackTag: String) {
        val stored = db.getLexemeList(listOf(lexemeId)).orEmpty().firstOrNull()
        db.setLexemeState(
            stored?.copy(state = state, added_date = added_date, update_at = now(), isSynced = false)
                ?: SyncLexemeTable(
                    id = null, lexeme_id = lexemeId, easiness = null, delay = null, last_study_date = null,
                    last_study_xp = null, added_date = added_date, state = state, comment = null,
                    update_at = now(), did = 0,
                )
        )
    }

    override suspend fun getLexemeState(lexemeIds: List<Int>, trackTag: String): List<SyncLexeme> =
        db.getLexemeList(lexemeIds).orEmpty().toSyncLexeme()

    override suspend fun setQuestionState(id: Int, syncQuestionsState: SyncQuestionsState, trackTag: String) {
        db.addQuestionState(
            SyncQuestionsTable(
                id = id, question_id = id, state = syncQuestionsState.name,
                date = date.getTodayDate(getTrackTag(trackTag)), did = 0, update_at = now(),
            )
        )
    }

    override suspend fun getLessonState(id: Int, trackTag: String): SyncLesson =
        db.getLessonState(id)?.toSyncLesson() ?: SyncLesson(finish_date = null, lesson_id = id, progress = 0)

    /**
     * A lesson gets its finish date the first time its progress reaches 100.
     */
    override suspend fun setLessonState(id: Int, progress: Int, trackTag: String) {
        val stored = db.getLessonState(id)
        db.setLessonState(
            SyncLessonTable(
                id = id,
                progress = progress,
                finishDate = stored?.finishDate ?: if (progress >= 100) date.getTodayDate(getTrackTag(trackTag)) else null,
                update_at = now(),
                did = 0,
            )
        )
    }

    override suspend fun getCourseState(id: Int, trackTag: String): SyncCourse =
        db.getCourseState(id)?.toSyncCourse()
            ?: SyncCourse(course_id = id, current_course = false, progress = 0, finish_date = null, last_study_date = null)

    override suspend fun getCurrentCourseId(trackTag: String): Int? = db.getCurrentCourse()?.id

    override suspend fun setCurrentCourse(id: Int, trackTag: String): Boolean {
        db.setCurrentCourse(
            db.getCourseState(id)
                ?: SyncCourseTable(
                    id = id, currentCourse = true, progress = 0, finishDate = null, last_study_date = now(), did = 0,
                )
        )
        return true
    }

    override suspend fun setCourseState(id: Int, isCurrentCourse: Boolean, progress: Int, trackTag: String) {
        val stored = db.getCourseState(id)
        db.setCourseState(
            SyncCourseTable(
                id = id,
                currentCourse = isCurrentCourse,
                progress = progress,
                finishDate = stored?.finishDate ?: if (progress >= 100) date.getTodayDate(getTrackTag(trackTag)) else null,
                last_study_date = now(),
                did = 0,
            )
        )
    }

    override suspend fun getLessonsStates(ids: List<Int>?, trackTag: String): List<SyncLesson> =
        db.getLessons(ids).orEmpty().map { it.toSyncLesson() }

    override fun getLessonsStatesFlow(ids: List<Int>?, trackTag: String): Flow<DataState<List<SyncLesson>>> =
        LessonsStatesFlow(db.getLessonsFlow(ids)).map { DataState.Success(it.data.orEmpty()) }

    override suspend fun getSessionList(ids: List<Int>, trackTag: String): List<SyncSession> =
        db.getSessionList(ids).orEmpty().map { it.toSyncSession() }

    /**
     * The current course's cached course data, read from the local store only.
     */
    override suspend fun <T> getCurrentCourse(classOfT: Class<T>, trackTag: String): DataState<T> =
        Prepare(
            classOfT = classOfT,
            policy = DB,
            getFromDB = { fetchCurrentCourse(currentCourseLocalDataSource, db.getCurrentCourse()) },
            getFromAPI = ::nullCurrentCourse,
            getFromFake = ::nullCurrentCourseName,
            getUsefulData = ::ignoreVoid,
            save = ::ignoreCurrentCourseVoid,
            trackTag = getTrackTag(trackTag)
        ).getData()

    /**
     * Local rows carry device id 0 and the server assigns its own, so starting over means asking
     * for every row again: the sync version is cleared with it.
     */
    override fun resetDeviceId() {
        resetSyncVersion()
    }

    override fun getPassedSessionsCount(trackTag: String): Int = db.getPassedSessionsCount()

    override suspend fun getSyncCoursesByPage(page: Int, pageSize: Int, trackTag: String): List<SyncCourse> =
        db.getSyncCourseListByPage(page * pageSize, pageSize).orEmpty().map { it.toSyncCourse() }

    override suspend fun haveUnSyncedData(trackTag: String): Boolean =
        db.getUnSyncedCourseList().orEmpty().isNotEmpty() ||
            db.getUnSyncedLessonList().orEmpty().isNotEmpty() ||
            db.getUnSyncedSessionList().orEmpty().isNotEmpty() ||
            db.getUnSyncedQuestionList().orEmpty().isNotEmpty() ||
            db.getUnSyncedExperienceList().orEmpty().isNotEmpty() ||
            db.getUnSyncedLexemeList().orEmpty().isNotEmpty() ||
            db.getUnSyncedLexemeCustomExampleList().orEmpty().isNotEmpty() ||
            db.getUnSyncedMediacastList().orEmpty().isNotEmpty()

    /**
     * rebase sends version 0, so the server answers with all it holds; force sends every local
     * row, not only the unsynced ones.
     */
    override suspend fun sync(rebase: Boolean, force: Boolean, trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        val version = if (rebase) 0L
        else appState.getStateFor(Constants.SYNC_VERSION, 0, getTrackTag(trackTag))?.stateVal?.toLongOrNull() ?: 0L
        val request = SyncData(
            courses = (if (force) db.getSyncCourseListByPage(0, Int.MAX_VALUE) else db.getUnSyncedCourseList())
                .orEmpty().map { it.toSyncCourse() },
            lessons = (if (force) db.getLessons(null) else db.getUnSyncedLessonList()).orEmpty().map { it.toSyncLesson() },
            experiences = (if (force) db.getExperienceList() else db.getUnSyncedExperienceList())
                .orEmpty().map { it.toSyncExperience() },
            questions = db.getUnSyncedQuestionList().orEmpty().map { it.toSyncQuestion() },
            sessions = (if (force) db.getSessionList(null) else db.getUnSyncedSessionList()).orEmpty().map { it.toSyncSession() },
            knowledges = null,
            lexeme_custom_examples = db.getUnSyncedLexemeCustomExampleList().orEmpty().toSyncLexemeCustomExample(),
            mediacasts = db.getUnSyncedMediacastList().orEmpty().toSyncMediacast(),
            lexemes = (if (force) db.getLexemeList(null) else db.getUnSyncedLexemeList()).orEmpty().toSyncLexeme(),
            streak_freeze_status = null,
            version = version,
        )
        val response = api.syncData(request)
        db.markEveryThingAsSynced(request)
        db.setSyncDataFromResponse(response)
        appState.setStateFor(Constants.SYNC_VERSION, 0, response.version.toString(), getTrackTag(trackTag))
    }

    override suspend fun initialData(trackTag: String) {
        log(trackTag, false, "TRACK_TAG", null, debugOnly = true)
        val response = api.initialData(
            InitialDataRequest(
                leagues = checksumOf(challengeDb.getLeagues(0)),
                friend_quest_message_data = checksumOf(challengeDb.getFriendQuestMessage(0)),
                achievements = checksumOf(studentDb.getStudentAchievements()),
                daily_goals = checksumOf(settingsDb.getDailyGoalList()),
                report_problem_data = checksumOf(studentDb.getReportProblems()),
                app_version_check = checksumOf(settingsDb.getAppVersionCheck()),
                dictionaries = checksumOf(dictionaryDb.getDictionary()),
            )
        )
        response.report_problem_data?.let { studentDb.setReportProblemsFromApi(it) }
        response.achievements?.let { studentDb.setStudentAchievementsFromApi(it) }
        response.daily_goals?.let { settingsDb.setDailyGoalFromResponse(it) }
        response.leagues?.let { challengeDb.setLeaguesFromApi(it) }
        response.friend_quest_message_data?.let { challengeDb.setFriendQuestMessageFromApi(it) }
        response.app_version_check?.let { settingsDb.setAppVersionCheckFromResponse(it) }
        response.dictionaries?.let { dictionaryDb.setDictionaryFromResponse(it) }
        // The remote config's value is a JSON object of app states (vpn_warning, translation_in_context, ...) the app reads by key.
        response.remote_config?.let { model ->
            val config = Gson().run { fromJson(toJson(model.data), RemoteConfig::class.java) }
            JSONObject(config.value).let { json -> json.keys().forEach { appState.setStateFor(it, -1, json.get(it).toString(), getTrackTag(trackTag)) } }
        }
    }

    private fun checksumOf(table: BaseCashTable?) = Checksum(table?.version ?: 0L)

    private fun SyncExperienceTable.toSyncExperience() = SyncExperience(
        daily_goal_xp = dailyGoalXP, date = date, did = did, frozen = frozen, gained_xp = gainedXP,
    )

    private fun SyncLessonTable.toSyncLesson() =
        SyncLesson(finish_date = finishDate, lesson_id = id ?: -1, progress = progress ?: 0)

    private fun SyncCourseTable.toSyncCourse() = SyncCourse(
        course_id = id ?: -1, current_course = currentCourse ?: false, progress = progress ?: 0,
        finish_date = finishDate, last_study_date = last_study_date,
    )

    private fun SyncQuestionsTable.toSyncQuestion() =
        SyncQuestion(date = date.orEmpty(), question_id = question_id, state = state.orEmpty())
}
