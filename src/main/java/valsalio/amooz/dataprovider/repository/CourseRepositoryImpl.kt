/*
 * Serves course, lesson, session, question, story, tip and mediacast data by handing each request
 * to a Prepare, PrepareList, PrepareListFlow or PrepareListFlow3 helper (or prepareList3),
 * together with a policy built from DB, API, OR and THEN plus lambdas that read the local
 * database, call the remote source, load bundled raw JSON and save responses. The helpers decide
 * which lambdas run; this class only wires them. The current-course flow and
 * fetchCurrentCourseData share three mutable fields that record the last course id, its update
 * stamp and the fetch time, and these decide whether the flow's API step is allowed to run.
 */
package valsalio.amooz.dataprovider.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.distinctUntilChanged
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.R
import valsalio.amooz.dataprovider.old_prepare.prepareListAppData
import valsalio.amooz.dataprovider.prepare.Prepare
import valsalio.amooz.dataprovider.prepare.PrepareList
import valsalio.amooz.dataprovider.prepare.PrepareListFlow
import valsalio.amooz.dataprovider.prepare.PrepareListFlow3
import valsalio.amooz.dataprovider.prepare.prepareList3
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.CourseLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.CourseRemoteDataSource
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.tb.SyncCourseTable
import valsalio.amooz.dataprovider_api.model.CourseData
import valsalio.amooz.dataprovider_api.model.tb.CourseWithSyncCourseTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.ResourceProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.log.log

/**
 * Because this is a singleton, the last* fields below are shared by every caller, so one screen's
 * fetch affects whether another screen's current-course flow hits the API.
 */
@Singleton
class CourseRepositoryImpl @Inject constructor(
    internal val api: CourseRemoteDataSource,
    internal val db: CourseLocalDataSource,
    private val sync: SyncDataProvider,
    private val resourceProvider: ResourceProvider,
    private val appState: AppStateDataProvider
) : CourseDataProvider {

    /**
     * Used as the course id for the current-course DB read and as the API fallback when sync has
     * no current course id.
     */
    val defaultCourseId = 6
    /**
     * Written only by fetchCurrentCourseData, together with the next two fields, and read by the
     * runtime permission of the current-course flow.
     */
    var lastCourseId: Int? = null
    var lastUpdatedAt: String? = null
    /**
     * Epoch milliseconds of the last fetchCurrentCourseData call; null counts as 0, so the
     * staleness check passes on the first run.
     */
    var lastFetchCurrentCourseDataTime: Long? = null

    /**
     * The default policy reads the DB first and then lets the API run only if the permission
     * lambda returns true. isCourseChanged compares against the nullable sync id, so null against
     * null counts as unchanged. Example: last fetch at 100000 ms, now 108000 ms, same course and
     * stamp gives 8000 < 9000, so the API is skipped. The API step refreshes the course and then
     * calls fetchCurrentCourseData, which resets those fields, so calls within the next 9 seconds
     * are skipped unless the course or its stamp changes.
     */
    override fun <T> getCurrentCourseWithStateFlow(policy: Policy?, classOfT: Class<T>, trackTag: String) =
        PrepareListFlow3<T, CourseData, CourseWithSyncCourseTable, SyncCourseTable?>(
            classOfT = classOfT,
            // Ask the API when the course changed, its update stamp changed, or the last fetch is older than 9 seconds
            policy = policy ?: (DB THEN (API(runtimePermission = {
                val currentCourseId = sync.getCurrentCourseId(getTrackTag(trackTag)) ?: 0
                val isCourseChanged = lastCourseId != sync.getCurrentCourseId(getTrackTag(trackTag))
                if (isCourseChanged)
                    true else
                    lastUpdatedAt != getCourseUpdatedAt(currentCourseId, getTrackTag(trackTag)) ||
                            (System.currentTimeMillis() - (lastFetchCurrentCourseDataTime ?: 0) > 9000)
            }))),
            getFromDB = { db.getSelectedCourseWithStateFlow(defaultCourseId) },
            getDBDataVal = { it.courseTB to it.syncCourseTB },
            getFromAPI = {
                val response = api.getCourse(sync.getCurrentCourseId(getTrackTag(trackTag)) ?: defaultCourseId)
                fetchCurrentCourseData(getTrackTag(trackTag))
                response
            },
            getFromFake = { null },
            save = { data -> db.setCourseFromResponse(data.courses) },
            trackTag = getTrackTag(trackTag)
        )

    /**
     * Single course by id with DB OR API; when a fake source is used, the course comes from the
     * bundled raw resource, and the response is passed through unchanged as the useful data.
     */
    override suspend fun <T> getCourseById(id: Int, classOfT: Class<T>, trackTag: String) = Prepare(
        classOfT = classOfT,
        policy = (DB OR API),
        getFromDB = { db.getCourse(id) },
        getFromAPI = { api.getCourse(id) },
        getFromFake = { resourceProvider.getRawJson(R.raw.course) },
        getUsefulData = { it },
        save = { data ->
            db.setCourseFromResponse(data.courses)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Returns each course paired with its sync row; the API lambda receives an id list from
     * prepareList3, and sendAllIdsToApi chooses between sending the whole list and sending only
     * one id.
     */
    override suspend fun <T> getCourseListWithStates(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?,
        sendAllIdsToApi: Boolean
    ): DataState<ListPair<T, SyncCourseTable?>> =
        prepareList3(
            classOfT = classOfT,
            policy = dPolicy ?: (DB OR API),
            getFromDB = { db.getCoursesWithStatesByIds(ids) },
            getDBDataVal = { it.courseTB to it.syncCourseTB },
            getFromAPI = { localIds->
                if(sendAllIdsToApi){
                    // Id source falls back from the ids supplied by prepareList3, to the caller's
                    // ids, to listOf(0).
                    api.getCourseList(localIds ?: ids ?: listOf(0))
                }
                else{
                    // Only one id is sent. Example: localIds [4, 7] sends [4]; if localIds is null
                    // and ids is [9], it sends [9]; if both are null, it sends [0].
                    api.getCourseList(listOf(localIds?.firstOrNull() ?: ids?.firstOrNull() ?: 0))
                }
            },
            save = { data -> db.setCourseFromResponse(data.courses) },
            requiredIds = ids,
            trackTag = getTrackTag(trackTag)
        )

    /**
     * API comes first here, and the list call takes no ids; requiredIds is null, so no id set is
     * requested.
     */
    override suspend fun <T> getAllCourseList(classOfT: Class<T>, trackTag: String) = PrepareList(
        classOfT = classOfT,
        policy = (API OR DB),
        getFromAPI = { api.getCourseList() },
        getFromDB = { db.getCourseList() },
        getFromFake = { null },
        getUsefulData = { it.courses },
        save = { data -> db.setCourseFromResponse(data.courses) },
        requiredIds = null,
        trackTag = getTrackTag(trackTag)
    ).getData()

    override suspend fun <T> getCourseListByIds(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ): DataState<T> {
        // A null ids becomes listOf(0) for the API and requiredIds, while the DB read still
        // receives the original, possibly null, ids.
        val fetchIds = ids ?: listOf(0)
        return PrepareList(
            classOfT = classOfT,
            policy = dPolicy ?: (DB OR API),
            getFromDB = { db.getCourseList(ids) },
            getFromAPI = { localIds -> api.getCourseList(localIds ?: fetchIds) },
            getFromFake = { null },
            getUsefulData = { it.courses },
            save = { data -> db.setCourseFromResponse(data.courses) },
            requiredIds = fetchIds,
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * When ids is null the DB lambda yields null, and the API receives whatever id list the helper
     * supplies, or null.
     */
    override suspend fun <T> getLessonList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ) = PrepareList(
        classOfT = classOfT,
        policy = dPolicy ?: (DB OR API),
        getFromDB = { ids?.let { db.getLessonList(it) } },
        getFromAPI = { localIds -> api.getLessons(localIds ?: ids) },
        getFromFake = { resourceProvider.getRawJson(R.raw.lesson) },
        getUsefulData = { it.lessons },
        save = { data -> db.setLessonsFromResponse(data.lessons) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * distinctUntilChanged drops repeated identical DB emissions, so observers are not re-notified
     * when unrelated writes re-trigger the query; each row is split into its lesson and
     * sync-lesson parts.
     */
    override fun <T> getLessonWithStateFlow(
        policy: Policy?,
        ids: List<Int>,
        classOfT: Class<T>,
        trackTag: String
    ) = PrepareListFlow3(
        classOfT = classOfT,
        policy = policy ?: (DB OR API),
        getFromDB = { db.getLessonWithStateFlow(ids).distinctUntilChanged() },
        getDBDataVal = { it.lessonTB to it.syncLessonTB },
        getFromAPI = { localIds -> api.getLessons(localIds ?: ids) },
        getFromFake = { null },
        save = { data -> db.setLessonsFromResponse(data.lessons) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    )

    /**
     * Unlike the other flow methods, this one calls getData immediately; its save lambda writes
     * sessions and then returns false to PrepareListFlow.
     */
    override fun <T> getSessionListFlow(ids: List<Int>, classOfT: Class<T>, trackTag: String) = PrepareListFlow(
        classOfT = classOfT,
        policy = (DB OR API),
        getFromDB = { db.getSessionListFlow(ids) },
        getFromAPI = { localIds -> api.getSession(localIds ?: ids) },
        getFromFake = { resourceProvider.getRawJson(R.raw.sessions) },
        save = { data -> db.setSessionFromResponse(data.sessions); false },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()


    /**
     * Same pattern as getLessonList but for sessions; with null ids, nothing is read from the DB.
     */
    override suspend fun <T> getSessionList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ) = PrepareList(
        classOfT = classOfT,
        policy = dPolicy ?: (DB OR API),
        getFromDB = { ids?.let { db.getSessionList(it) } },
        getFromAPI = { localIds -> api.getSession(localIds ?: ids) },
        getFromFake = { resourceProvider.getRawJson(R.raw.sessions) },
        getUsefulData = { it.sessions },
        save = { data -> db.setSessionFromResponse(data.sessions) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Sessions paired with their sync rows as a flow, with duplicate DB emissions filtered as in
     * getLessonWithStateFlow; the policy is fixed at DB OR API.
     */
    override fun <T> getSessionListWithStateFlow(ids: List<Int>, classOfT: Class<T>, trackTag: String) =
        PrepareListFlow3(
            classOfT = classOfT,
            policy = (DB OR API),
            getFromDB = {db.getSessionWithStateListFlow(ids).distinctUntilChanged()},
            getDBDataVal = { it.sessionTB to it.syncSessionTB },
            getFromAPI = { localIds -> api.getSession(localIds ?: ids) },
            getFromFake = { null },
            save = { data -> db.setSessionFromResponse(data.sessions) },
            requiredIds = ids,
            trackTag = getTrackTag(trackTag)
        )

    /**
     * Questions by id; a null ids skips the DB read, and the fake source is the bundled question
     * JSON.
     */
    override suspend fun <T> getQuestionList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ) = PrepareList(
        classOfT = classOfT,
        policy = dPolicy ?: (DB OR API),
        getFromDB = { ids?.let { db.getQuestionList(it) } },
        getFromAPI = { localIds -> api.getQuestions(localIds ?: ids) },
        getFromFake = { resourceProvider.getRawJson(R.raw.question) },
        getUsefulData = { it.questions },
        save = { data -> db.setQuestionFromResponse(data.questions) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Stories by id, following the same DB OR API default and null-ids handling as questions.
     */
    override suspend fun <T> getStoryList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ) = PrepareList(
        classOfT = classOfT,
        policy = dPolicy ?: (DB OR API),
        getFromDB = { ids?.let { db.getStoryList(it) } },
        getFromAPI = { localIds -> api.getStories(localIds ?: ids) },
        getFromFake = { resourceProvider.getRawJson(R.raw.story) },
        getUsefulData = { it.stories },
        save = { data -> db.setStoryFromResponse(data.stories) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Tips by id, following the same DB OR API default and null-ids handling as questions.
     */
    override suspend fun <T> getTipsList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ) = PrepareList(
        classOfT = classOfT,
        policy = dPolicy ?: (DB OR API),
        getFromDB = { ids?.let { db.getTipsList(it) } },
        getFromAPI = { localIds -> api.getTips(localIds ?: ids) },
        getFromFake = { resourceProvider.getRawJson(R.raw.tip) },
        getUsefulData = { it.tips },
        save = { data -> db.setTipsFromResponse(data.tips) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Reads the app-state value stored under "COURSE_UPDATED_AT" for this course id; an empty
     * string is turned into null, so a missing stamp and an empty one compare equal in the
     * current-course permission check.
     */
    private suspend fun getCourseUpdatedAt(courseId: Int, trackTag: String): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return appState.getStateFor(
            stateKey = "COURSE_UPDATED_AT",
            stateKey2 = courseId,
            trackTag = getTrackTag(trackTag)
        )?.stateVal.takeUnless { it.isNullOrEmpty() }
    }


    /**
     * Lesson counterpart of getCourseUpdatedAt, keyed by "LESSON_UPDATED_AT" and the lesson id,
     * with the same empty-to-null rule.
     */
    private suspend fun getLessonUpdatedAt(lessonId: Int, trackTag: String): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return appState.getStateFor(
            stateKey = "LESSON_UPDATED_AT",
            stateKey2 = lessonId,
            trackTag = getTrackTag(trackTag)
        )?.stateVal.takeUnless { it.isNullOrEmpty() }
    }

    /**
     * Returns false without any request when sync has no current course. Otherwise it records the
     * course id, stamp and time before the request is made, so a failed request also restarts the
     * 9-second window. The stamp is sent to fetchCourseData, and the whole response is saved
     * through setCourseDataFromResponse; the result is whatever prepareListAppData returns.
     */
    override suspend fun fetchCurrentCourseData(trackTag: String): Boolean {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        val courseId = sync.getCurrentCourseId(getTrackTag(trackTag)) ?: return false
        val updatedCourseAt = getCourseUpdatedAt(courseId, getTrackTag(trackTag))
        lastCourseId = courseId
        lastUpdatedAt = updatedCourseAt
        lastFetchCurrentCourseDataTime = System.currentTimeMillis()
        return prepareListAppData(
            { api.fetchCourseData(courseId, null, null, null, updatedCourseAt) },
            { data -> db.setCourseDataFromResponse(data) }
        )
    }

    /**
     * A null API result throws at !!; that exception, like any other Exception from the call,
     * becomes DataState.Error instead of propagating.
     */
    override suspend fun evaluateStudentResponse(body: Any, trackTag: String): DataState<String> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return try {
            DataState.Success(api.evaluateStudentResponse(body)!!)
        } catch (e: Exception) {
            DataState.Error(e)
        }
    }

    /**
     * The policy is API only, and the DB lambda returns null; the full lesson-data response is
     * saved as course data, and its sessions are returned.
     */
    override suspend fun <T> getLessonData(
        id: Int,
        classOfT: Class<T>,
        trackTag: String
    ) = PrepareList(
        classOfT = classOfT,
        policy = API,
        getFromDB = { null },
        getFromAPI = { api.getLessonsData(listOf(id), null) },
        getFromFake = { null },
        getUsefulData = { it.sessions },
        save = { data -> db.setCourseDataFromResponse(data) },
        requiredIds = listOf(id),
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * Mediacasts by id with the usual DB OR API default; the save lambda uses the implicit it for
     * the response.
     */
    override suspend fun <T> getMediacastData(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String,
        dPolicy: Policy?
    ) = PrepareList(
        classOfT = classOfT,
        policy = dPolicy ?: (DB OR API),
        getFromDB = { ids?.let { db.getMediacastList(it) } },
        getFromAPI = { localIds -> api.getMediacasts(localIds ?: ids) },
        getFromFake = { null },
        getUsefulData = { it.mediacasts },
        save = { db.setMediacastsFromResponse(it.mediacasts) },
        requiredIds = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()
}
