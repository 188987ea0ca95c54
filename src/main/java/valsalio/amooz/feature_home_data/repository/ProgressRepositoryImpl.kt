/*
 * Computes lesson and course progress percentages from locally stored lessons and synced session
 * states, and writes them back through the sync provider. A lesson's progress comes from the
 * position of its last passed session among its session ids. A course's progress comes from the
 * last lesson that has any progress, plus that lesson's own share. calculateAllProgress refreshes
 * every lesson before the course, so the course step reads the lesson states it has just written.
 * calculateLastProgress is a shortcut: it checks only a lesson's final session and marks both
 * lesson and course as complete once that session is passed.
 */
package valsalio.amooz.feature_home_data.repository

import javax.inject.Inject
import kotlin.math.ceil
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_home_domain.repository.ProgressRepository
import valsalio.amooz.log.log

class ProgressRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val sync: SyncDataProvider
) : ProgressRepository {
    override suspend fun calculateAllProgress(
        courseId: Int,
        lessonIds: List<Int>,
        isCurrentCourse: Boolean,
        trackTag: String
    ) {
        // The start time is logged, and the elapsed milliseconds are logged at the end, to time
        // the whole recalculation.
        val startTime = System.currentTimeMillis()
        log(
            "calculateAllProgress: start:" + startTime,
            tag = "CourseProgress " + courseId
        )
        // Lessons must be updated first because calculateCourseProgress reads the stored lesson
        // states; the per-lesson responses, including errors, are discarded here.
        for (lessonId in lessonIds) {
            calculateLessonProgress(lessonId, getTrackTag(trackTag))
        }
        calculateCourseProgress(
            courseId,
            lessonIds = lessonIds,
            isCurrentCourse,
            trackTag = trackTag,
        )
        val endTime = System.currentTimeMillis()
        log(
            "calculateAllProgress: end:" + (endTime - startTime),
            tag = "CourseProgress" + courseId
        )
    }

    override suspend fun calculateLessonProgress(
        lessonId: Int,
        trackTag: String
    ): Response<Int> {
        // The lesson is read with the DB policy, so its session ids come from stored data rather
        // than a fresh fetch.
        val lessonsDataState =
            api.getLessonList(
                listOf(lessonId),
                Array<LessonDto>::class.java,
                trackTag = getTrackTag(trackTag),
                DB
            )
        if (lessonsDataState.isSuccessful().not()) {
            // A failed lesson read is turned into an error response, and no lesson state is
            // written.
            return (lessonsDataState as DataState.Error).exception.toResponseModelException()
        }
        val lessons = (lessonsDataState as DataState.Success).data as Array<LessonDto>
        val sessionIds = mutableListOf<Int>()
        // Session ids from every returned lesson are concatenated in order, and lessons with a
        // null session list add nothing.
        for (index in lessons.indices) {
            lessons[index].session_ids?.let { sessionIds.addAll(it) }
        }
        val syncSessions = sync.getSessionList(
            sessionIds,
            trackTag = lessons.getTrackTag(trackTag)
        )
        // Sessions in the order of the requested ids, followed by any others
        val orderedSessions = syncSessions?.let { sessions ->
            val (_, otherSessions) = sessions.partition { sessionIds.contains(it.session_id) }
            // Each requested id is looked up in a map keyed by session_id, so ids without a synced
            // session become null and are then filtered out.
            sessionIds.map { id -> sessions.associateBy { it.session_id }[id] }
                .plus(otherSessions)
                .filterNotNull()
        }
        // A null here, meaning no passed session or no sessions at all, makes indexOf return -1
        // and the portion 0.
        val lastSessionOfLecturePassed = orderedSessions?.findLast { it.isPassed() }?.session_id
        val passedIndex = sessionIds.indexOf(lastSessionOfLecturePassed)
        // Example: with 4 session ids and the last passed one at index 1, (1 + 1) * 100.0 / 4 =
        // 50.0, which is stored and returned as 50.
        val portion = ((passedIndex + 1) * 100.0 / sessionIds.size)
        sync.setLessonState(
            lessonId,
            progress = ceil(portion).toInt(),
            trackTag = lessons.getTrackTag(trackTag)
        )
        return Response.Success(ceil(portion).toInt())
    }

    override suspend fun calculateCourseProgress(
        courseId: Int,
        lessonIds: List<Int>,
        isCurrentCourse: Boolean,
        trackTag: String
    ): Response<Int> {
        val lecturesSize = lessonIds.size
        var lastCompletedLesson = 0
        var lastLessonProgress = 0
        // The loop scans from the last lesson backwards and stops at the first one whose stored
        // progress is above zero.
        for (i in lessonIds.lastIndex downTo 0) {
            val lastLectureId = lessonIds[i]
            val lastLectureState = sync.getLessonState(
                lastLectureId,
                trackTag = lessonIds.getTrackTag(trackTag)
            )
            lastLessonProgress = lastLectureState?.progress ?: 0
            if (lastLessonProgress > 0) {
                lastCompletedLesson = i
                break
            }
        }
        // No lesson has any progress yet, so the course state is left untouched
        if (lastLessonProgress <= 0) {
            return Response.Success(0)
        }
        // Example: with 5 lessons and index 2 at 60 percent, 2 * 100.0 / 5 + 60 / 5 = 40 + 12 =
        // 52. Earlier lessons count as complete, and the found lesson adds its fraction of one
        // lesson's share.
        val percent =
            ((lastCompletedLesson * 100.0 / lecturesSize) + (lastLessonProgress * 1.0 / lecturesSize)).toInt()
        sync.setCourseState(
            courseId,
            isCurrentCourse,
            percent.coerceAtMost(100),
            trackTag = lessonIds.getTrackTag(trackTag)
        )
        return Response.Success(percent.toInt())
    }

    override suspend fun calculateLastProgress(
        courseId: Int,
        lessonId: Int,
        isCurrentCourse: Boolean,
        trackTag: String,
    ): Response<Int> {
        val startTime = System.currentTimeMillis()
        log(
            "calculateAllProgress: start:" + startTime,
            tag = "CourseProgress " + courseId
        )
        // The run block lets each early exit return a value while still reaching the closing
        // timing log below.
        val result: Response<Int> = run {
            val lessonsDataState =
                api.getLessonList(
                    listOf(lessonId),
                    Array<LessonDto>::class.java,
                    trackTag = getTrackTag(trackTag),
                    DB
                )
            if (lessonsDataState.isSuccessful().not()) {
                return@run (lessonsDataState as DataState.Error).exception.toResponseModelException()
            }
            val lessons = (lessonsDataState as DataState.Success).data as Array<LessonDto>
            val lesson = lessons.firstOrNull() ?: return@run Response.Success(0)
            // Only the lesson's last session decides the result, and a missing lesson or an empty
            // or null session list returns 0 without writing anything.
            val lastSessionId = lesson.session_ids?.lastOrNull() ?: return@run Response.Success(0)
            val lastSessionIds = listOfNotNull(lastSessionId)
            val syncSessions = sync.getSessionList(
                lastSessionIds,
                trackTag = lessons.getTrackTag(trackTag)
            )
            // Sessions in the order of the requested ids, followed by any others
            val orderedSessions = syncSessions?.let { sessions ->
                val (_, otherSessions) = sessions.partition { lastSessionIds.contains(it.session_id) }
                lastSessionIds.map { id -> sessions.associateBy { it.session_id }[id] }
                    .plus(otherSessions)
                    .filterNotNull()
            }
            // The first ordered entry is the requested session when it was synced; if nothing was
            // returned, the lesson counts as not passed.
            val isPassed = orderedSessions?.firstOrNull()?.isPassed() ?: false
            return@run if (isPassed.not()) {
                Response.Success(0)
            } else {
                // A passed final session sets both the lesson and the course to 100, with no
                // partial value computed.
                sync.setLessonState(
                    lessonId,
                    progress = 100,
                    trackTag = lessons.getTrackTag(trackTag)
                )
                sync.setCourseState(
                    courseId,
                    isCurrentCourse,
                    progress = 100.coerceAtMost(100),
                    trackTag = lessons.getTrackTag(trackTag)
                )
                Response.Success(100)
            }
        }
        val endTime = System.currentTimeMillis()
        log(
            "calculateAllProgress: end:" + (endTime - startTime),
            tag = "CourseProgress" + courseId
        )
        return result
    }
}
