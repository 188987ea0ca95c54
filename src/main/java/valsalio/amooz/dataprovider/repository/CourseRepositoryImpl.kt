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
 * One instance is shared, so the last* fields are shared across every caller of the current-course
 * flow.
 */
@Singleton
class CourseRepositoryImpl @Inject constructor(
    private val api: CourseRemoteDataSource,
    private val db: CourseLocalDataSource,
    private val sync: SyncDataProvider,
    private val r: ResourceProvider,
    private val appState: AppStateDataProvider
) : CourseDataProvider {

    /**
     * Used when sync has no current course id. The local flow in getCurrentCourseWithStateFlow
     * always reads this id.
     */
    val defaultCourseId = 6
    /**
     * These three fields are written only by fetchCurrentCourseData and read by the API gate in
     * getCurrentCourseWithStateFlow. Null means no fetch has run yet.
     */
    var lastCourseId: Int? = null
    var lastUpdatedAt: String? = null
    var lastFetchCurrentCourseDataTime: Long? = null

    /**
     * The course id is read twice: once with null turned into 0 for the stamp lookup, and once raw
     * for the comparison. If no course is set and nothing was fetched yet, null equals null and
     * counts as unchanged. A null lastFetchCurrentCourseDataTime counts as 0, so before any fetch
     * the elapsed time always exceeds 9000 ms.
     */
    override fun <T> getCurrentCourseWithStateFlow(policy: Policy?, classOfT: Class<T>, trackTag: String) =
        PrepareListFlow3(
            clazz = classOfT,
            // Ask the API when the course changed, its update stamp changed, or the last fetch is older than 9 seconds
            policy = policy ?: THEN(DB, API(isApiAllowed = {
                val currentCourseId = sync.getCurrentCourseId(getTrackTag(trackTag)) ?: 0
                val isCourseChanged = lastCourseId != sync.getCurrentCourseId(getTrackTag(trackTag))
                if (isCourseChanged)
                    true else
                    lastUpdatedAt != getCourseUpdatedAt(currentCourseId, getTrackTag(trackTag)) ||
                            (System.currentTimeMillis() - (lastFetchCurrentCourseDataTime ?: 0) > 9000)
            })),
            getLocal = { db.getSelectedCourseWithStateFlow(defaultCourseId) },
            extractIds = { courseTB to syncCourseTB },
            getRemote = {
                val response = api.getCourse(sync.getCurrentCourseId(getTrackTag(trackTag)) ?: defaultCourseId)
                fetchCurrentCourseData(getTrackTag(trackTag))
                response
            },
            getMock = { null },
            saveFetchResult = { data -> db.setCourseFromResponse(data.courses) },
            trackTag = getTrackTag(trackTag)
        )

    /**
     * Single course by id, read from DB or API. Only this reader and the question, story, tips,
     * lesson and session readers have a raw mock.
     */
    override suspend fun <T> getCourseById(id: Int, classOfT: Class<T>, trackTag: String?) = Prepare(
        clazz = classOfT,
        policy = OR(DB, API),
        getLocal = { db.getCourse(id) },
        getRemote = { api.getCourse(id) },
        getMock = { r.getRawJson(R.raw.course) },
        mergeResults = { it },
        saveFetchResult = { data ->
            db.setCourseFromResponse(data.courses)
        },
        trackTag = getTrackTag(trackTag)
    ).getData()

    override suspend fun <T> getCourseListWithStates(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?,
        sendAllIdsToApi: Boolean
    ): DataState<ListPair<T, SyncCourseTable>> =
        prepareList3(
            clazz = classOfT,
            policy = dPolicy ?: OR(DB, API),
            getLocal = { db.getCoursesWithStatesByIds(ids) },
            extractIds = { courseTB to syncCourseTB },
            getRemote = { localIds->
                if(sendAllIdsToApi){
                    // Ids found locally are sent first, then the requested ids. If both are null,
                    // listOf(0) is sent.
                    api.getCourseList(localIds ?: ids ?: listOf(0))
                }
                else{
                    // When sendAllIdsToApi is false, only one id is sent: the first local id, else
                    // the first requested id, else 0.
                    api.getCourseList(listOf(localIds?.firstOrNull() ?: ids?.first() ?: 0))
                }
            },
            saveFetchResult = { data -> db.setCourseFromResponse(data.courses) },
            uniqueKey = ids,
            trackTag = getTrackTag(trackTag)
        )

    /**
     * API is listed before DB here, the reverse of the other list readers. uniqueKey is null
     * because the request takes no ids.
     */
    override suspend fun <T> getAllCourseList(classOfT: Class<T>, trackTag: String?) = PrepareList(
        clazz = classOfT,
        policy = OR(API, DB),
        getRemote = { api.getCourseList() },
        getLocal = { db.getCourseList() },
        getMock = { null },
        mergeResults = { it },
        saveFetchResult = { data -> db.setCourseFromResponse(data.courses) },
        uniqueKey = null,
        trackTag = getTrackTag(trackTag)
    ).getData()

    override suspend fun <T> getCourseListByIds(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ): DataState<T> {
        // listOf(0) replaces null ids for both the remote call and uniqueKey. getLocal still
        // receives the original nullable ids.
        val fetchIds = ids ?: listOf(0)
        return PrepareList(
            clazz = classOfT,
            policy = dPolicy ?: OR(DB, API),
            getLocal = { db.getCourseList(ids) },
            getRemote = { localIds -> api.getCourseList(localIds ?: fetchIds) },
            getMock = { null },
            mergeResults = { it },
            saveFetchResult = { data -> db.setCourseFromResponse(data.courses) },
            uniqueKey = fetchIds,
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Ids returned by the local read take precedence over the requested ids for the remote call.
     * If both are null, the API receives null.
     */
    override suspend fun <T> getLessonList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ) = PrepareList(
        clazz = classOfT,
        policy = dPolicy ?: OR(DB, API),
        getLocal = { db.getLessonList(ids) },
        getRemote = { localIds -> api.getLessons(localIds ?: ids) },
        getMock = { r.getRawJson(R.raw.lesson) },
        mergeResults = { it },
        saveFetchResult = { data -> db.setLessonsFromResponse(data.lessons) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * distinctUntilChanged drops repeated equal rows from the database, so an unchanged table does
     * not emit again.
     */
    override fun <T> getLessonWithStateFlow(
        policy: Policy?,
        ids: List<Int>,
        classOfT: Class<T>,
        trackTag: String
    ) = PrepareListFlow3(
        clazz = classOfT,
        policy = policy ?: OR(DB, API),
        getLocal = { db.getLessonWithStateFlow(ids).distinctUntilChanged() },
        extractIds = { lessonTB to syncLessonTB },
        getRemote = { localIds -> api.getLessons(localIds ?: ids) },
        getMock = { null },
        saveFetchResult = { data -> db.setLessonsFromResponse(data.lessons) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    )

    /**
     * The save block ends with false, so its result is always false rather than the value of the
     * save call.
     */
    override fun <T> getSessionListFlow(ids: List<Int>, classOfT: Class<T>, trackTag: String) = PrepareListFlow(
        clazz = classOfT,
        policy = OR(DB, API),
        getLocal = { db.getSessionListFlow(ids) },
        getRemote = { localIds -> api.getSession(localIds ?: ids) },
        getMock = { r.getRawJson(R.raw.sessions) },
        saveFetchResult = { data -> db.setSessionFromResponse(data.sessions); false },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData<T>()


    override suspend fun <T> getSessionList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ) = PrepareList(
        clazz = classOfT,
        policy = dPolicy ?: OR(DB, API),
        getLocal = { db.getSessionList(ids) },
        getRemote = { localIds -> api.getSession(localIds ?: ids) },
        getMock = { r.getRawJson(R.raw.sessions) },
        mergeResults = { it },
        saveFetchResult = { data -> db.setSessionFromResponse(data.sessions) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * distinctUntilChanged drops repeated equal rows from the database, so an unchanged table does
     * not emit again.
     */
    override fun <T> getSessionListWithStateFlow(ids: List<Int>, classOfT: Class<T>, trackTag: String) =
        PrepareListFlow3(
            clazz = classOfT,
            policy = OR(DB, API),
            getLocal = {db.getSessionWithStateListFlow(ids).distinctUntilChanged()},
            extractIds = { sessionTB to syncSessionTB },
            getRemote = { localIds -> api.getSession(localIds ?: ids) },
            getMock = { null },
            saveFetchResult = { data -> db.setSessionFromResponse(data.sessions) },
            uniqueKey = ids,
            trackTag = getTrackTag(trackTag)
        )

    override suspend fun <T> getQuestionList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ) = PrepareList(
        clazz = classOfT,
        policy = dPolicy ?: OR(DB, API),
        getLocal = { db.getQuestionList(ids) },
        getRemote = { localIds -> api.getQuestions(localIds ?: ids) },
        getMock = { r.getRawJson(R.raw.question) },
        mergeResults = { it },
        saveFetchResult = { data -> db.setQuestionFromResponse(data.questions) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    override suspend fun <T> getStoryList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ) = PrepareList(
        clazz = classOfT,
        policy = dPolicy ?: OR(DB, API),
        getLocal = { db.getStoryList(ids) },
        getRemote = { localIds -> api.getStories(localIds ?: ids) },
        getMock = { r.getRawJson(R.raw.story) },
        mergeResults = { it },
        saveFetchResult = { data -> db.setStoryFromResponse(data.stories) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    override suspend fun <T> getTipsList(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ) = PrepareList(
        clazz = classOfT,
        policy = dPolicy ?: OR(DB, API),
        getLocal = { db.getTipsList(ids) },
        getRemote = { localIds -> api.getTips(localIds ?: ids) },
        getMock = { r.getRawJson(R.raw.tip) },
        mergeResults = { it },
        saveFetchResult = { data -> db.setTipsFromResponse(data.tips) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()

    /**
     * An empty stored value is returned as null, so callers see "no stamp" rather than an empty
     * string.
     */
    private suspend fun getCourseUpdatedAt(courseId: Int, trackTag: String): String? {
        log(trackTag, tag = "TRACK_TAG", isDebug = true)
        return appState.getStateFor(
            namespace = "COURSE_UPDATED_AT",
            key = courseId,
            trackTag = getTrackTag(trackTag)
        )?.stateVal.takeUnless { it.isNullOrEmpty() }
    }


    /**
     * An empty stored value is returned as null, the same rule as getCourseUpdatedAt.
     */
    private suspend fun getLessonUpdatedAt(lessonId: Int, trackTag: String): String? {
        log(trackTag, tag = "TRACK_TAG", isDebug = true)
        return appState.getStateFor(
            namespace = "LESSON_UPDATED_AT",
            key = lessonId,
            trackTag = getTrackTag(trackTag)
        )?.stateVal.takeUnless { it.isNullOrEmpty() }
    }

    /**
     * The last* fields are set before the request runs, so a failed fetch still restarts the
     * 9-second window and stores the stamp it sent. If there is no current course, it returns
     * false and leaves those fields untouched.
     */
    override suspend fun fetchCurrentCourseData(trackTag: String?): Boolean {
        log(trackTag, tag = "TRACK_TAG", isDebug = true)
        val courseId = sync.getCurrentCourseId(getTrackTag(trackTag)) ?: return false
        val updatedCourseAt = getCourseUpdatedAt(courseId, getTrackTag(trackTag))
        lastCourseId = courseId
        lastUpdatedAt = updatedCourseAt
        lastFetchCurrentCourseDataTime = System.currentTimeMillis()
        return prepareListAppData(
            { api.getCourseData(courseId, updatedCourseAt) },
            { data -> db.setCourseDataFromResponse(data) }
        )
    }

    /**
     * Any Exception from the call becomes DataState.Error instead of propagating. The raw String
     * reply is passed through unchanged.
     */
    override suspend fun evaluateStudentResponse(body: Any, trackTag: String?): DataState<String> {
        log(trackTag, tag = "TRACK_TAG", isDebug = true)
        return try {
            DataState.Success(api.evaluateStudentResponse(body))
        } catch (e: Exception) {
            DataState.Error(e)
        }
    }

    /**
     * Always goes to the API and has no local source. The lesson id is wrapped in a single-element
     * list, with null as the second argument. The result is saved through the same path as course
     * data.
     */
    override suspend fun <T> getLessonData(
        id: Int,
        classOfT: Class<T>,
        trackTag: String?
    ) = PrepareList(
        clazz = classOfT,
        policy = API,
        getLocal = { null },
        getRemote = { api.getLessonsData(listOf(id), null) },
        getMock = { null },
        mergeResults = { it },
        saveFetchResult = { data -> db.setCourseDataFromResponse(data) },
        uniqueKey = listOf(id),
        trackTag = getTrackTag(trackTag)
    ).getData()

    override suspend fun <T> getMediacastData(
        ids: List<Int>?,
        classOfT: Class<T>,
        trackTag: String?,
        dPolicy: Policy?
    ) = PrepareList(
        clazz = classOfT,
        policy = dPolicy ?: OR(DB, API),
        getLocal = { db.getMediacastList(ids) },
        getRemote = { localIds -> api.getMediacasts(localIds ?: ids) },
        getMock = { null },
        mergeResults = { it },
        saveFetchResult = { db.setMediacastsFromResponse(it.mediacasts) },
        uniqueKey = ids,
        trackTag = getTrackTag(trackTag)
    ).getData()
}
