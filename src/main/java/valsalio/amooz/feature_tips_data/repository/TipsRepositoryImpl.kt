package valsalio.amooz.feature_tips_data.repository

import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_tips_data.mapper.toTipsEntity
import valsalio.amooz.feature_tips_data.model.TipsDto
import valsalio.amooz.feature_tips_domain.model.TipsEntity
import valsalio.amooz.feature_tips_domain.repository.TipsRepository

internal class TipsRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val sync: SyncDataProvider,
) : TipsRepository {
    override suspend fun getTips(
        ids: List<Int>,
        trackTag: String,
        onlyDb: Boolean
    ): Response<TipsEntity> {
        val data = api.getTipsList(
            ids,
            Array<TipsDto>::class.java,
            getTrackTag(trackTag),
            if (onlyDb) DB else null
        )
        return if (data.isSuccessful()) {
            // Only the first tip is used. An empty result gives Success(null).
            val tipsDto = data.data.firstOrNull()
            val tips = tipsDto?.toTipsEntity()
            return Response.Success(tips) as Response<TipsEntity>
        } else {
            data.exception.toResponseModelException()
        }
    }

    override suspend fun setExperienceState(
        lesson_id: Int,
        session_id: Int,
        xp: Int,
        accuracy: Int,
        trackTag: String
    ): Response<Any> {
        return try {
            val progressResult =
                sync.setSessionState(session_id, true, xp, accuracy, getTrackTag(trackTag))
            // The lesson and course progress are recalculated only after the session state is
            // saved. A failed lesson lookup comes back as a Response and does not fail this call.
            // Thrown exceptions reach the catch.
            calculateLessonProgress(lesson_id, trackTag)
            return Response.Success(progressResult)
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    private suspend fun calculateLessonProgress(
        lessonId: Int,
        trackTag: String
    ): Response<Array<LessonDto>?> = coroutineScope {
        val data =
            api.getLessonList(listOf(lessonId), Array<LessonDto>::class.java, getTrackTag(trackTag))
        val lessons = if (data.isSuccessful()) {
            data.data
        } else {
            return@coroutineScope data.exception.toResponseModelException()
        }
        var sessionIds = lessons.map { it.session_ids }.flatMap { it }

        val syncedSessions = sync.getSessionList(sessionIds, lessons.getTrackTag(trackTag))
        val sessions = syncedSessions?.let { sync ->
            val (_, notSynced) = sync.partition { it.session_id in sessionIds }

            // Sessions in the lesson's order, followed by the ones that don't belong to it
            sessionIds.map { session ->
                sync.associateBy({ it.session_id }, { it })[session]
            } + notSynced
        }?.filterNotNull()

        val passedSession = sessions?.findLast { it.isPassed() }
        // The position of the last passed session in the lesson's order sets the progress, rounded
        // up. With 5 sessions and the last pass at index 2: ceil(3 * 100 / 5) = 60. With no passed
        // session, indexOf gives -1, so progress is 0. That also holds with no sessions, where 0.0
        // / 0 is NaN and toInt() gives 0.
        val progress =
            ceil(((sessionIds.indexOf(passedSession?.session_id) + 1).toDouble() * 100) / sessionIds.size).toInt()
        sync.setLessonState(lessonId, progress, lessons.getTrackTag(trackTag))
        setCurrentCourseProgress(trackTag)
        return@coroutineScope Response.Success(lessons)

    }

    private suspend fun setCurrentCourseProgress(trackTag: String) {
        coroutineScope {
            val data = try {
                sync.getCurrentCourse(
                    CourseDto::class.java,
                    getTrackTag(trackTag)
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // If the lookup throws or returns no course, the course progress is left unchanged.
            val course = data?.dataOrNull() ?: return@coroutineScope

            val lessonsCount = course.lessonIds?.size ?: 0
            val lessonIds = course.lessonIds ?: return@coroutineScope

            // The last lesson with any progress decides the course progress
            for (index in lessonIds.size - 1 downTo 0) {
                val lessonProgress = sync.getLessonState(
                    lessonIds[index],
                    lessonIds.getTrackTag(trackTag)
                )?.progress ?: 0
                if (lessonProgress > 0) {
                    // Each earlier lesson counts as a full share, and this lesson adds its own
                    // progress scaled to one share. With 4 lessons and index 2 at 50: 2 * 100 / 4
                    // + 50 / 4 = 62.5, which becomes 62. The result is capped at 100 below.
                    val progress = (index * 100.0 / lessonsCount + lessonProgress * 1.0 / lessonsCount).toInt()

                    sync.setCourseState(
                        course.id,
                        true,
                        min(progress, 100),
                        lessonIds.getTrackTag(trackTag)
                    )
                    // If no lesson has progress, the course state is not written.
                    return@coroutineScope
                }
            }
        }
    }
}
