/*
 * Builds the home screen's lesson and session data by combining course, lesson and session content
 * from CourseDataProvider with per-session progress records from SyncDataProvider, and converts
 * each DataState into a domain Response. One-shot suspend calls fetch lists and map them, and
 * getCourseSessionList chains course, lesson and session fetches in that order. The Flow-based
 * getLessonList collects a lesson flow, and for each lesson result produceSessionList collects a
 * session flow. setLessonSessions then derives each session's knowledge state, access state,
 * purchase need and selection. It does this by mutating SessionEntity objects in place, so the
 * order of its passes matters.
 */
package valsalio.amooz.feature_home_data.repository

import javax.inject.Inject
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_data.mapper.toResponseDataSource
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.extension.findIndex
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider.db.tb.toSyncSession
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.ListPair
import valsalio.amooz.dataprovider_api.model.sync.SyncLesson
import valsalio.amooz.dataprovider_api.model.sync.SyncSession
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.model.tb.SyncLessonTable
import valsalio.amooz.dataprovider_api.model.tb.SyncSessionTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.THEN
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.DateProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_home_data.mapper.toLessonEntity
import valsalio.amooz.feature_home_data.mapper.toSessionEntity
import valsalio.amooz.feature_home_data.mapper.toSyncLessonsEntity
import valsalio.amooz.feature_home_data.model.SessionDto
import valsalio.amooz.feature_home_domain.model.CourseAccessTypeEntity
import valsalio.amooz.feature_home_domain.model.CourseEntity
import valsalio.amooz.feature_home_domain.model.CourseEntityState
import valsalio.amooz.feature_home_domain.model.LessonEntity
import valsalio.amooz.feature_home_domain.model.SessionAccessStateEntity
import valsalio.amooz.feature_home_domain.model.SessionEntity
import valsalio.amooz.feature_home_domain.model.SessionKnowledgeStateEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity
import valsalio.amooz.feature_home_domain.model.SyncLessonEntity
import valsalio.amooz.feature_home_domain.repository.LessonRepository

/**
 * Every track-tagged call passes trackTag through getTrackTag before reaching a provider; all
 * fields are vals, and mutable state lives only in locals inside each flow.
 */
class LessonRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val sync: SyncDataProvider,
    private val dateProvider: DateProvider,
) : LessonRepository {
    /**
     * Fetches sessions for the given id, deserialising into SessionDto arrays; any result that is
     * not successful is cast to DataState.Error and turned into a Response by
     * toResponseModelException.
     */
    override suspend fun getLessonData(ids: Int, trackTag: String): Response<List<SessionEntity>> {
        val data = api.getLessonData(ids, Array<SessionDto>::class.java, getTrackTag(trackTag))
        return if (data.isSuccessful()) {
            Response.Success((data as DataState.Success).data.map { it.toSessionEntity() })
        } else {
            (data as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getSessionListByIds(
        ids: List<Int>?,
        trackTag: String,
        firstApi: Boolean
    ): Response<List<SessionEntity>> {
        // With firstApi the provider gets the combined policy API THEN DB; otherwise it is limited
        // to DB.
        val policy: Policy = if (firstApi) API THEN DB else DB
        val data = api.getSessionList(ids, Array<SessionDto>::class.java, getTrackTag(trackTag), policy)
        return if (data.isSuccessful()) {
            Response.Success((data as DataState.Success).data.map { it.toSessionEntity() })
        } else {
            (data as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun getLessonListByIds(
        ids: List<Int>?,
        trackTag: String,
        firstApi: Boolean
    ): Response<List<LessonEntity>> {
        // Same policy choice as getSessionListByIds, applied to lesson content.
        val policy: Policy = if (firstApi) API THEN DB else DB
        val data = api.getLessonList(ids, Array<LessonDto>::class.java, getTrackTag(trackTag), policy)
        return if (data.isSuccessful()) {
            Response.Success((data as DataState.Success).data.map { it.toLessonEntity() })
        } else {
            (data as DataState.Error).exception.toResponseModelException()
        }
    }

    override fun getPassedSessionsCount(trackTag: String): Int =
        sync.getPassedSessionsCount(getTrackTag(trackTag))

    /**
     * Chains three fetches: the course gives lessonIds, those give lessons, and the lessons'
     * session_ids give sessions. The first failing fetch returns its error. If the course has no
     * lessonIds or a response has no data, the chain stops early.
     */
    override suspend fun getCourseSessionList(course: Int, trackTag: String): Response<List<SessionEntity>> {
        var sessionEntityList: List<SessionEntity>? = null
        val courseResponse = api.getCourseById(course, CourseDto::class.java, getTrackTag(trackTag))
        if (!courseResponse.isSuccessful()) {
            return (courseResponse as DataState.Error).exception.toResponseModelException()
        }
        val lessonIds = courseResponse.dataOrNull()?.lessonIds
        val lessonResponse = lessonIds?.let {
            api.getLessonList(it, Array<LessonDto>::class.java, getTrackTag(trackTag))
        }
        if (lessonResponse != null && !lessonResponse.isSuccessful()) {
            return (lessonResponse as DataState.Error).exception.toResponseModelException()
        }
        val lessonList = lessonResponse?.dataOrNull()
        if (lessonIds != null && lessonList != null) {
            val sessionResponse = api.getSessionList(
                lessonList.flatMap { it.session_ids },
                Array<SessionDto>::class.java,
                getTrackTag(trackTag)
            )
            if (!sessionResponse.isSuccessful()) {
                return (sessionResponse as DataState.Error).exception.toResponseModelException()
            }
            val sessionList = sessionResponse.dataOrNull()
            if (sessionList != null) {
                // Items whose ids are listed come first in that order, the others follow
                val lessons = lessonList.toList()
                // Example: lessonIds [3,1] and fetched lessons with ids 1,2,3 give [3,1,2], with 3
                // and 1 in listed order and then 2 from otherLessons; a listed id with no fetched
                // lesson maps to null and is dropped by filterNotNull.
                val (_, otherLessons) = lessons.partition { lessonIds.contains(it.id) }
                val orderedLessons =
                    (lessonIds.map { id -> lessons.associateBy { it.id }[id] } + otherLessons).filterNotNull()
                val orderedSessionIds = orderedLessons.flatMap { it.session_ids }
                val sessions = sessionList.map { it.toSessionEntity() }
                // Sessions not named by any ordered lesson are appended after the ordered ones, in
                // fetch order.
                val (_, otherSessions) = sessions.partition { orderedSessionIds.contains(it.id) }
                sessionEntityList =
                    (orderedSessionIds.map { id -> sessions.associateBy { it.id }[id] } + otherSessions).filterNotNull()
            }
        }
        // A failed fetch returns its Error above; missing data yields Success with null data.
        return Response.Success(sessionEntityList) as Response<List<SessionEntity>>
    }

    /**
     * Emits Loading and then Success lists of lessons whose sessions carry derived states,
     * re-emitting whenever the lesson or session flow updates. onlyDb restricts the lesson flow to
     * DB; otherwise null is passed as the policy.
     */
    override suspend fun getLessonList(
        onlyDb: Boolean,
        course: CourseEntity,
        trackTag: String,
    ): Flow<Response<List<LessonEntity>>> {
        return channelFlow {
            // Last successful lesson result, kept so that a later error can still be answered with
            // data.
            var lastLessonResponse:
                DataState.Success<ListPair<LessonDto, SyncLessonTable>>? = null
            val lessonIds = course.lessonIds.orEmpty()
            api.getLessonWithStateFlow(
                if (onlyDb) DB else null,
                lessonIds,
                LessonDto::class.java,
                this@LessonRepositoryImpl.getTrackTag(trackTag)
            ).collectLatest {
                when (it) {
                    is DataState.Loading -> {
                        send(Response.Loading())
                    }

                    is DataState.Success -> {
                        lastLessonResponse = it
                        produceSessionList(course, it, lessonIds, trackTag)
                    }

                    else -> {
                        // An error after any success rebuilds from the cached lessons and restarts
                        // the session collection; only an error before any success reaches the
                        // collector.
                        if (lastLessonResponse != null) {
                            produceSessionList(course, lastLessonResponse!!, lessonIds, trackTag)
                        } else {
                            send((it as DataState.Error).exception.toResponseModelException())
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps progress states for the given lesson ids to SyncLessonEntity lists; non-success states
     * are cast to DataState.Error.
     */
    override fun getLessonList(ids: List<Int>?, trackTag: String): Flow<Response<List<SyncLessonEntity>>> {
        val lessonsStatesFlow: Flow<DataState<List<SyncLesson>>> =
            sync.getLessonsStatesFlow(ids, getTrackTag(trackTag))
        return lessonsStatesFlow
            .map<DataState<List<SyncLesson>>, Response<List<SyncLessonEntity>>> {
                if (it.isSuccessful()) {
                    Response.Success((it as DataState.Success).data.toSyncLessonsEntity())
                } else {
                    (it as DataState.Error).exception.toResponseModelException()
                }
            }.catch {
                // Exceptions thrown upstream become a Response.Error holding the message text; a
                // null message becomes the string "null".
                emit(Response.Error(it.message.toString()))
            }
    }

    /**
     * Orders the cached lessons and collects the session flow for all their session and
     * opener-exam ids. For every session state it sends a Success built by setLessonSessions. It
     * runs in the channelFlow's ProducerScope, so send goes straight to the outer flow.
     */
    private suspend fun ProducerScope<Response<List<LessonEntity>>>.produceSessionList(
        course: CourseEntity,
        lessonResponse: DataState.Success<ListPair<LessonDto, SyncLessonTable>>,
        lessonIds: List<Int>,
        trackTag: String,
    ) {
        // Lessons whose ids are listed come first in that order, the others follow
        val lessons = lessonResponse.data.items.toList().map { it.first }
        val (_, otherLessons) = lessons.partition { lessonIds.contains(it.id) }
        val lessonList =
            (lessonIds.map { id -> lessons.associateBy { it.id }[id] } + otherLessons).filterNotNull()
        val (_, otherOrderedLessons) = lessonList.partition { lessonIds.contains(it.id) }
        // Each lesson contributes its session_ids followed by its opener_exam when non-null; for
        // example, session_ids [10,11] with opener_exam 9 give [10,11,9].
        val sessionIds = (lessonIds.map { id -> lessonList.associateBy { it.id }[id] } + otherOrderedLessons)
            .filterNotNull()
            .flatMap { it.session_ids + listOfNotNull(it.opener_exam) }
        // Latest successful session result, reused when a later state is an error.
        var lastSessionResponse:
            DataState.Success<ListPair<SessionDto, SyncSessionTable>>? = null

        api.getSessionListWithStateFlow(
            sessionIds,
            SessionDto::class.java,
            this@LessonRepositoryImpl.getTrackTag(trackTag)
        )
            .collectLatest { sessionResponse ->
                when (sessionResponse) {
                    is DataState.Loading -> {
                        send(Response.Loading())
                    }

                    else -> {
                        // An error with no earlier success is forwarded as it is;
                        // return@collectLatest ends the handling of this emission only, not the
                        // collection.
                        if (sessionResponse !is DataState.Success && lastSessionResponse == null) {
                            send((sessionResponse as DataState.Error).exception.toResponseModelException())
                            return@collectLatest
                        }
                        if (sessionResponse is DataState.Success) {
                            lastSessionResponse = sessionResponse
                        }
                        // Always builds from the cached session result, so an error after a
                        // success re-sends the previous data.
                        with(lastSessionResponse!!) {
                            val sessions = data.items.toList().map { it.first }
                            // Sessions without a progress row are dropped from syncSessions but
                            // stay in sessions.
                            val syncSessions = data.items.toList().mapNotNull { it.second?.toSyncSession() }
                            val lessonDtos = lessonList.setLessonSessions(
                                course,
                                sessionIds, sessions, syncSessions, trackTag
                            )
                            // Both data sources are merged before conversion, and nextLoading is
                            // set when either the lesson result or the session result has
                            // isNextLoading.
                            val dataSource = (this.dataSource + lessonResponse.dataSource).toResponseDataSource()
                            val nextLoading = this.isNextLoading || lessonResponse.isNextLoading
                            send(Response.Success(lessonDtos, dataSource, nextLoading))
                        }

                    }
                }
            }
    }

    /**
     * Builds one LessonEntity per LessonDto in list order, then sets session state in stages.
     * setSessionState seeds states from progress records, a selection step marks one session, and
     * a backward pass spreads OPEN/PASSED and unlocking to neighbours. sessionsForState is taken
     * from the built lessons, so changes to its items show in the returned list.
     */
    private fun List<LessonDto>.setLessonSessions(
        course: CourseEntity,
        sessionIds: List<Int>,
        sessionList: List<SessionDto>,
        sessionStateList: List<SyncSession>?,
        trackTag: String,
    ): ArrayList<LessonEntity> {
        val lessonEntityList = ArrayList<LessonEntity>()

        // Finds the most recently passed session: passed records are sorted by parsed date, then
        // by update_at, and the last one is taken. A date that parses to null sorts before any
        // time. With no records, or none passed, the id is -1.
        val lastPassedSessionId = sessionStateList?.filter { it.isPassed() }
            ?.sortedWith(
                compareBy<SyncSession>(
                    {
                        dateProvider.getFromDate(it.date, this@LessonRepositoryImpl.getTrackTag(trackTag))?.time
                    },
                    { it.update_at }
                )
            )
            ?.lastOrNull()?.session_id ?: -1

        // A session counts as active when the course is not LOCKED, or, in preview-before-purchase
        // mode, when the session itself is free (see setSessionState).
        val isProductActive = course.state != CourseEntityState.LOCKED
        val isPreviewBeforePurchase = course.access_type == CourseAccessTypeEntity.preview_before_purchase
        val isFreemium = course.access_type == CourseAccessTypeEntity.freemium
        val aiAvailable = course.isAiAvailable
        // Once set, later lessons in the loop and the fallback selection below don't select again.
        var isSessionSelected = false

        forEach { lessonDto ->
            val session = sessionList.filter { lessonDto.session_ids.contains(it.id) }
                .map { it.toSessionEntity() }
            val openerSession = sessionList.firstOrNull { it.id == lessonDto.opener_exam }
                ?.toSessionEntity()
            // The opener session is appended last, so a missing opener is a trailing null where
            // setSessionState's return stops, after all real sessions are handled.
            setSessionState(
                sessions = session + openerSession,
                sessionStateList = sessionStateList,
                isPreviewBeforePurchase = isPreviewBeforePurchase,
                isProductActive = isProductActive,
                aiAvailable = aiAvailable,
            )
            // Reorders the lesson's sessions by the global sessionIds order; sessions absent from
            // sessionIds follow.
            val (_, otherSessions) = session.partition { sessionIds.contains(it.id) }
            val orderedSession =
                (sessionIds.map { id -> session.associateBy { it.id }[id] } + otherSessions).filterNotNull()
            val lessonEntity = lessonDto.toLessonEntity(
                orderedSession,
                openerSession
            )
            // If the last passed session is this lesson's opener exam, the lesson's first session
            // is selected; the ids are Int?, so a missing opener (null) never matches -1.
            if (!isSessionSelected && lastPassedSessionId == openerSession?.id) {
                lessonEntity.sessions.firstOrNull()?.isSelected = true
                isSessionSelected = true
            }
            lessonEntityList.add(
                lessonEntity
            )
        }

        // Flat view across all lessons, with each lesson's opener exam first and then its
        // sessions; the neighbour lookups below use this order.
        val sessionsForState =
            lessonEntityList.flatMap { listOfNotNull(it.opener_exam) + it.sessions }
        // Opener exam ids of every lesson, null where a lesson has none; isOpenerExam checks
        // against this list.
        val opener = lessonEntityList.map { it.opener_exam?.id }

        if (!isSessionSelected) {
            // Nothing is passed yet, so the first session overall is selected and unlocked when it
            // needs no purchase or the course is freemium.
            if (lastPassedSessionId == -1) {
                sessionsForState.firstOrNull()?.let {
                    if (!it.needToPurch || isFreemium) {
                        it.isSelected = true
                        it.accessState = SessionAccessStateEntity.UNLOCKED
                    }
                }
            } else {
                // Selects the session after the last passed one when it needs no purchase or the
                // course is freemium, otherwise the passed one itself. Example: passed at index 4,
                // index 5 needs purchase and the course is not freemium, so index 4 is selected.
                // If the id isn't found, or the course is freemium and nothing follows, nothing is
                // selected.
                sessionsForState.findIndex { it.id == lastPassedSessionId }?.let {
                    if (sessionsForState.getOrNull(it + 1)?.needToPurch == false || isFreemium) {
                        sessionsForState.getOrNull(it + 1)?.isSelected = true
                    } else {
                        sessionsForState.getOrNull(it)?.isSelected = true
                    }
                }
            }
        }

        // Makes only one AI session, the first met by the backward loop whose handling succeeds,
        // trigger an unlock.
        var foundAi = false
        // Backward pass: setting prev1 OPEN makes it satisfy isOpen when the loop reaches it, so
        // one passed or open session spreads OPEN (or PASSED for openers) to every earlier session
        // and unlocks them where the purchase rules allow.
        for (i in sessionsForState.indices.reversed()) {
            val item = sessionsForState[i]
            val next1 = sessionsForState.getOrNull(i + 1)
            val next2 = sessionsForState.getOrNull(i + 2)
            val prev1 = sessionsForState.getOrNull(i - 1)
            val prev2 = sessionsForState.getOrNull(i - 2)
            // A passed session unlocks the next one; if the next one is an opener exam, the opener
            // is marked PASSED and the session after it is unlocked instead.
            if (item.isPassed()) {
                tryToUnlock(opener, isFreemium, aiAvailable, next1, next2)
            }
            // Same rule applied backwards for passed or unlocked sessions: the previous one is
            // unlocked, or the one before it when the previous one is an opener.
            if (item.isPassed() || item.accessState == SessionAccessStateEntity.UNLOCKED) {
                tryToUnlock(opener, isFreemium, aiAvailable, prev1, prev2)
            }

            if (item.isPassed() || item.isOpen()) {
                tryToUnlock(opener, isFreemium, aiAvailable, item, null)
                // An opener right before an open or passed session counts as PASSED, and the
                // session before the opener is opened unless it is already passed; a null prev1
                // changes nothing.
                if (prev1.isOpenerExam(opener)) {
                    prev1?.knowledgeState = SessionKnowledgeStateEntity.PASSED
                    if (!prev2.isPassed()) prev2?.knowledgeState =
                        SessionKnowledgeStateEntity.OPEN
                } else if (!prev1.isPassed()) {
                    prev1?.knowledgeState = SessionKnowledgeStateEntity.OPEN
                }
            }
            // An unavailable AI session can't be unlocked, so the next non-AI session from here is
            // opened instead. This happens when the session before it (skipping one opener) is
            // open or passed, and always when the AI session is first or follows only an opener at
            // the list start.
            if (item.isAiSession() && !aiAvailable && !foundAi) {
                if (prev1 != null && (!prev1.isOpenerExam(opener) || prev2 != null)) {
                    if (tryToUnlockAi(sessionsForState, i, opener, isFreemium, aiAvailable, prev1, prev2)) foundAi = true
                } else {
                    if (findNextNonAiSessionAndUnlock(sessionsForState, i, opener, isFreemium, aiAvailable)) foundAi = true
                }
            }
        }
        return lessonEntityList
    }

    /**
     * A null session checks -1 against the opener ids.
     */
    private fun SessionEntity?.isOpenerExam(opener: List<Int?>): Boolean = opener.contains(this?.id ?: -1)

    private fun SessionEntity?.isPassed(): Boolean = this?.knowledgeState == SessionKnowledgeStateEntity.PASSED

    private fun SessionEntity?.isAiSession(): Boolean = this?.type == SessionTypeEntity.AI_CHAT

    private fun SessionEntity?.isOpen(): Boolean = this?.knowledgeState == SessionKnowledgeStateEntity.OPEN

    /**
     * Only LOCKED sessions change, and only to UNLOCKED when no purchase is needed or the course
     * is freemium; unavailable AI sessions stay locked.
     */
    private fun updateAccessStateIfNeeded(isFreemium: Boolean, isAiAvailable: Boolean, session: SessionEntity?) {
        session?.let {
            if (it.accessState == SessionAccessStateEntity.LOCKED && (!it.needToPurch || isFreemium)) {
                if (it.isAiSession() && !isAiAvailable) return
                it.accessState = SessionAccessStateEntity.UNLOCKED
            }
        }
    }

    /**
     * An opener exam in the current position is marked PASSED and the unlock moves on to next; any
     * other current session is unlocked itself.
     */
    private fun tryToUnlock(
        opener: List<Int?>,
        isFreemium: Boolean,
        aiAvailable: Boolean,
        current: SessionEntity?,
        next: SessionEntity?
    ) {
        if (current.isOpenerExam(opener)) {
            current?.knowledgeState = SessionKnowledgeStateEntity.PASSED
            updateAccessStateIfNeeded(isFreemium, aiAvailable, next)
        } else {
            updateAccessStateIfNeeded(isFreemium, aiAvailable, current)
        }
    }

    /**
     * Searches from startIndex, the AI session itself, to the end for the first session that is
     * neither AI nor an opener exam. It unlocks that session if allowed and marks it OPEN unless
     * it is already PASSED, and returns whether one was found.
     */
    private fun findNextNonAiSessionAndUnlock(
        sessionsForState: List<SessionEntity>,
        startIndex: Int,
        opener: List<Int?>,
        isFreemium: Boolean,
        aiAvailable: Boolean,
    ): Boolean {
        val index = sessionsForState.subList(startIndex, sessionsForState.size).findIndex {
            !it.isAiSession() && !it.isOpenerExam(opener)
        }
        index?.let {
            val idx = startIndex + it
            updateAccessStateIfNeeded(
                isFreemium,
                aiAvailable,
                sessionsForState[idx]
            )

            if (!sessionsForState[idx].isPassed()) sessionsForState[idx].knowledgeState =
                SessionKnowledgeStateEntity.OPEN

            return true
        }
        return false
    }

    /**
     * Returns true only when a non-AI session was opened: an open or passed current starts the
     * search, while an opener as current is skipped by retrying with next and a null next, so at
     * most one opener is skipped.
     */
    private fun tryToUnlockAi(
        sessionsForState: List<SessionEntity>,
        startIndex: Int,
        opener: List<Int?>,
        isFreemium: Boolean,
        aiAvailable: Boolean,
        current: SessionEntity?,
        next: SessionEntity?,
    ): Boolean {
        if (current?.knowledgeState == SessionKnowledgeStateEntity.OPEN || current?.knowledgeState == SessionKnowledgeStateEntity.PASSED) {
            return findNextNonAiSessionAndUnlock(sessionsForState, startIndex, opener, isFreemium, aiAvailable)
        } else if (current != null && current.isOpenerExam(opener)) {
            return tryToUnlockAi(sessionsForState, startIndex, opener, isFreemium, aiAvailable, next, null)
        } else return false
    }

    /**
     * Seeds each session from its progress records before the neighbour rules run. Knowledge is
     * PASSED with any passed record, OPEN for MEDIACAST, FAILED with only unpassed records, and
     * NON with none. Access starts UNLOCKED only for passed sessions that are active and not
     * unavailable AI.
     */
    private fun setSessionState(
        sessions: List<SessionEntity?>,
        sessionStateList: List<SyncSession>?,
        isPreviewBeforePurchase: Boolean,
        isProductActive: Boolean,
        aiAvailable: Boolean,
    ) {
        sessions.forEach { session ->
            if (session == null) return
            // Example: preview_before_purchase with a LOCKED course makes only is_free sessions
            // active; a course that is not LOCKED makes all of them active.
            val isSessionActive = (isPreviewBeforePurchase && session.is_free) || isProductActive

            val sessionStates = sessionStateList?.filter { session.id == it.session_id }
            val lastPass = sessionStates?.firstOrNull { it.isPassed() }

            session.knowledgeState =
                when {
                    lastPass != null -> SessionKnowledgeStateEntity.PASSED
                    session.type == SessionTypeEntity.MEDIACAST -> SessionKnowledgeStateEntity.OPEN
                    !sessionStates.isNullOrEmpty() -> SessionKnowledgeStateEntity.FAILED
                    else -> SessionKnowledgeStateEntity.NON
                }

            session.accessState = when {
                session.type == SessionTypeEntity.AI_CHAT && !aiAvailable -> SessionAccessStateEntity.LOCKED
                !isSessionActive || session.knowledgeState != SessionKnowledgeStateEntity.PASSED -> SessionAccessStateEntity.LOCKED
                else -> SessionAccessStateEntity.UNLOCKED
            }
            // Inactive sessions need a purchase, and unavailable AI sessions are flagged the same
            // way; updateAccessStateIfNeeded lets freemium override the purchase flag but still
            // keeps unavailable AI locked.
            session.needToPurch = !isSessionActive || (session.type == SessionTypeEntity.AI_CHAT && !aiAvailable)
        }
    }
}
