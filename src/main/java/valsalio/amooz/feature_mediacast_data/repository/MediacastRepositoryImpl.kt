/*
 * Implements the mediacast repository on top of the course, sync, settings and lexeme providers.
 * It reads a mediacast along with its saved player position and maps lexeme sync rows into review
 * states. It records a finished listening session in a fixed order: daily XP, session state,
 * lesson progress, course progress, then mediacast state. Lesson progress comes from the last
 * passed session of the lesson, and course progress from the last lesson with nonzero progress.
 * Because of this, the lesson state must be written before course progress is derived. The
 * background variant saves on the injected IO scope and then forces a sync.
 */
package valsalio.amooz.feature_mediacast_data.repository

import android.text.format.DateUtils
import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.UtilProvider
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.LexemeDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_leitner_data.mapper.toLexemeStateEntity
import valsalio.amooz.feature_leitner_domain.model.LexemeStateEntity
import valsalio.amooz.feature_mediacast_data.mapper.toMediacastEntity
import valsalio.amooz.feature_mediacast_data.model.MediacastDto
import valsalio.amooz.feature_mediacast_domain.model.LexemeWithStateEntity
import valsalio.amooz.feature_mediacast_domain.model.MediacastEntity
import valsalio.amooz.feature_mediacast_domain.repository.MediacastRepository

class MediacastRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val sync: SyncDataProvider,
    private val sett: AppSettingsRepository,
    @param:DefaultIOScope private val coroutineScope: CoroutineScope,
    private val utilProvider: UtilProvider,
    private val lexeme: LexemeDataProvider,
) : MediacastRepository {
    override suspend fun getMediacast(
        id: Int,
        trackTag: String?,
        onlyDb: Boolean,
    ): Response<MediacastEntity> {
        // The position is read first so the returned entity carries where playback stopped.
        val playerPositionMillisecond = sync.getMediacastPlayerPositionMillisecond(id, getTrackTag(trackTag))
        return api.getMediacastData(
            listOf(id),
            Array<MediacastDto>::class.java,
            getTrackTag(trackTag),
            if (onlyDb) DB else null
        ).also {
            // The return exits getMediacast from inside also; a failed state or an empty array
            // falls through to let and becomes Error("no data").
            if (it.isSuccessful() && (it as DataState.Success).data.isNotEmpty()) {
                return Response.Success(it.data.first().toMediacastEntity(playerPositionMillisecond))
            }
        }.let {
            Response.Error("no data")
        }
    }

    override suspend fun getLexemeStates(
        ids: List<Int>,
        trackTag: String
    ): List<LexemeWithStateEntity> {
        return sync.getLexemeState(ids, getTrackTag(trackTag)).map {
            val state = toLexemeStateEntity(it.state)
            // A review is due only when the lexeme was not added today, is in
            // learning_with_leitner, and has zero or fewer remaining days. A null added_date is
            // read as 0L, which is never today. haveComment is true only for a non-null, non-blank
            // comment.
            LexemeWithStateEntity(
                id = it.lexeme_id,
                state = state,
                haveComment = it.comment?.isNotBlank() == true,
                isTimeToReview = !DateUtils.isToday(it.added_date ?: 0L) && state == LexemeStateEntity.learning_with_leitner && utilProvider.getLexemeRemainingDays(
                    it.last_study_date, getTrackTag(trackTag), it.delay?.toLong()
                ) <= 0
            )
        }
    }

    override fun setExperienceStateAnsSyncInBackground(
        lessonId: Int,
        sessionId: Int,
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String,
    ) {
        // The caller does not wait; the Response from setExperienceState is ignored here. The sync
        // runs after the writes so the pushed data includes them.
        coroutineScope.launch {
            setExperienceState(
                lessonId,
                sessionId,
                mediacastId,
                playerPositionMillisecond,
                listenTime,
                isSessionCompleted,
                xp,
                accuracy,
                trackTag
            )
            sync.sync(rebase = false, force = true, trackTag = getTrackTag(trackTag))
        }
    }

    override suspend fun setExperienceState(
        lessonId: Int,
        sessionId: Int,
        mediacastId: Int,
        playerPositionMillisecond: Long,
        listenTime: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String
    ): Response<Any> {
        return try {
            val setting = sett.getDailyGoalXp(getTrackTag(trackTag))
            // XP of zero or less skips the daily experience update, so the first half of the
            // returned pair is null.
            val todayExperience = if (xp > 0) {
                sync.setToDayExperienceState(xp, setting, getTrackTag(trackTag))
            } else {
                null
            }
            sync.setSessionState(sessionId, isSessionCompleted, xp, accuracy, getTrackTag(trackTag))
            // Its Response is not checked, so a failed lesson lookup does not stop the mediacast
            // state from being saved.
            calculateLessonProgress(lessonId, trackTag)
            val mediacastState = sync.setMediacastState(
                mediacastId,
                playerPositionMillisecond,
                listenTime,
                getTrackTag(trackTag)
            )
            Response.Success(todayExperience to mediacastState)
        } catch (e: Exception) {
            // Any exception from the steps above becomes an error Response, and writes that
            // finished before it stay in place.
            e.toResponseModelException()
        }
    }

    override suspend fun setSessionStateNotPassed(
        sessionId: Int,
        trackTag: String,
    ): Response<Any> {
        return try {
            // Marks the session as not passed, with zero XP and zero accuracy.
            val data = sync.setSessionState(
                session_id = sessionId,
                isPassed = false,
                gainedXP = 0,
                accuracy = 0,
                trackTag = getTrackTag(trackTag)
            )
            Response.Success(data)
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    override suspend fun getDefinitions(ids: List<Int>, trackTag: String): Response<Boolean> {
        // Only the definitions missing from the database are fetched, and they are saved there.
        val state = lexeme.getNonExistLexemeDefinitionList(Array<Any>::class.java, getTrackTag(trackTag), ids)
        // The casts assume every DataState is either Success or Error.
        return if (state.isSuccessful()) {
            Response.Success((state as DataState.Success).data)
        } else {
            (state as DataState.Error).exception.toResponseModelException()
        }
    }

    private suspend fun calculateLessonProgress(
        lessonId: Int,
        trackTag: String?
    ): Response<Array<LessonDto>> {
        return coroutineScope {
            api.getLessonList(
                listOf(lessonId),
                Array<LessonDto>::class.java,
                getTrackTag(trackTag),
            ).let {
                if (it.isSuccessful().not()) {
                    return@coroutineScope (it as DataState.Error).exception.toResponseModelException()
                }
                it as DataState.Success
                val lessonDtos = it.data
                val sessionsId = ArrayList<Int>()
                lessonDtos.forEach {
                    // Throws if a lesson has null session_ids.
                    sessionsId.addAll(it.session_ids!!)
                }
                val sessions = sync.getSessionList(sessionsId, lessonDtos.getTrackTag(trackTag))
                // Sessions of this lesson in lesson order, followed by the remaining ones
                val lessonSessions = sessions?.let { allSessions ->
                    allSessions.partition { sessionsId.contains(it.session_id) }
                        .let {
                            val otherSessions = it.second
                            // Lesson session ids are looked up in lesson order, ids with no
                            // session are dropped, and non-lesson sessions follow. For example,
                            // ids [5,7,9] and sessions 7, 9 and 12 give [7,9,12].
                            val sorted =
                                (sessionsId.map { sessionId -> allSessions.associateBy { it.session_id }[sessionId] } + otherSessions).filterNotNull()
                            sorted
                        }
                }
                val lastPassedLessonSession = lessonSessions?.findLast { it.isPassed() }
                val calculatedProgress =
                    ceil((sessionsId.indexOf(lastPassedLessonSession?.session_id) + 1) * 100.0 / sessionsId.size).toInt()
                sync.setLessonState(lessonId, calculatedProgress, lessonDtos.getTrackTag(trackTag))
                // This runs after setLessonState so the course calculation reads the new lesson
                // progress.
                setCurrentCourseProgress(trackTag)
                Response.Success(lessonDtos)
            }
        }
    }

    private suspend fun setCurrentCourseProgress(
        trackTag: String?,
    ) {
        coroutineScope {
            // A failure to read the current course is printed and treated like having no course,
            // so no course state is written.
            val currentCourse = try {
                sync.getCurrentCourse(CourseDto::class.java, getTrackTag(trackTag))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            } ?: return@coroutineScope
            val course = currentCourse.dataOrNull() ?: return@coroutineScope

            val totalLessons = course.lessonIds?.size ?: 0
            val lessonIds = course.lessonIds ?: return@coroutineScope
            // The last lesson with any progress decides the course progress
            for (index in lessonIds.lastIndex downTo 0) {
                val activeLessonState = sync.getLessonState(
                    lessonIds[index],
                    lessonIds.getTrackTag(trackTag)
                )
                val progress = activeLessonState?.progress ?: 0
                if (progress > 0) {
                    // Whole lessons before the index each count 100/total, and the found lesson
                    // adds its share. With 4 lessons and index 2 at 50: 200/4 + 50/4 = 62.5, which
                    // truncates to 62.
                    val calculatedProgress =
                        ((index * 100.0) / totalLessons) + ((progress * 1.0) / totalLessons)
                    val newProgress = calculatedProgress.toInt()
                    sync.setCourseState(
                        id = course.id,
                        isCurrentCourse = true,
                        progress = min(newProgress, 100),
                        lessonIds.getTrackTag(trackTag)
                    )
                    // Only one course state is written; if every lesson has zero progress, none is
                    // written.
                    return@coroutineScope
                }
            }
        }
    }
}
