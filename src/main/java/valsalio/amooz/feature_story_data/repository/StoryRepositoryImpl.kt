/*
 * Records story results and derives lesson and course progress from them. getStory reads one story
 * through the course data provider and maps it into domain entities. setExperienceState adds
 * positive XP to today's stats, marks the session passed, and then recalculates lesson progress.
 * Recalculating lesson progress in turn recalculates course progress, with all state read and
 * written through the sync provider. Failures become error Responses through
 * toResponseModelException.
 */
package valsalio.amooz.feature_story_data.repository

import javax.inject.Inject
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_story_data.mapper.toStoryEntityList
import valsalio.amooz.feature_story_data.model.StoryDto
import valsalio.amooz.feature_story_domain.model.StoryEntity
import valsalio.amooz.feature_story_domain.repository.StoryRepository

class StoryRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val sync: SyncDataProvider,
    private val sett: AppSettingsRepository
) : StoryRepository {

    override suspend fun getStory(
        storyId: Int,
        trackTag: String,
        onlyDb: Boolean
    ): Response<List<StoryEntity>> {
        // Passing DB restricts the read to the DB policy when onlyDb is set; null leaves the
        // provider's default policy.
        val state = api.getStoryList(
            listOf(storyId),
            Array<StoryDto>::class.java,
            getTrackTag(trackTag),
            if (onlyDb) DB else null
        )
        return if (state.isSuccessful()) {
            Response.Success((state as DataState.Success).data.toList().toStoryEntityList().first())
        } else {
            (state as DataState.Error).exception.toResponseModelException()
        }
    }

    override suspend fun setExperienceState(
        lesson_id: Int,
        session_id: Int,
        xp: Int,
        score: Int,
        trackTag: String
    ): Response<Any> {
        return try {
            val dailyGoal = sett.getDailyGoalXp(getTrackTag(trackTag))
            // XP is added to today's stats only when positive, so for zero or negative XP the
            // returned pair holds null in its first slot.
            val todayStats = if (xp > 0) {
                sync.setToDayExperienceState(xp, dailyGoal, getTrackTag(trackTag))
            } else null
            val sessionState = sync.setSessionState(
                session_id,
                isPassed = true,
                xp,
                score,
                getTrackTag(trackTag)
            )
            // Its returned Response is discarded, so an error Response from the lesson lookup
            // still yields Success here; only thrown exceptions reach the catch.
            calculateLessonProgress(lesson_id, trackTag)
            Response.Success(todayStats to sessionState)
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    override suspend fun setSessionStateNotPassed(
        sessionId: Int,
        trackTag: String
    ): Response<Any> {
        return try {
            // A failed attempt is stored with zero XP and accuracy, and lesson and course progress
            // are left unchanged.
            val sessionState = sync.setSessionState(
                sessionId,
                isPassed = false,
                gainedXP = 0,
                accuracy = 0,
                getTrackTag(trackTag)
            )
            Response.Success(sessionState)
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    /**
     * Lesson progress is the percentage of the lesson's session list up to and including the last
     * passed session. Afterwards it triggers the course update.
     */
    private suspend fun calculateLessonProgress(
        lessonId: Int,
        trackTag: String?
    ): Response<Array<LessonDto>> = coroutineScope {
        val lessonState = api.getLessonList(
            listOf(lessonId),
            Array<LessonDto>::class.java,
            getTrackTag(trackTag)
        )

        if (lessonState.isSuccessful().not()) {
            return@coroutineScope (lessonState as DataState.Error).exception.toResponseModelException()
        }

        val lessonDto = (lessonState as DataState.Success).data
        // Session ids keep the lessons' own order and are concatenated across every returned
        // lesson.
        val sessionId = mutableListOf<Int>()
        lessonDto.forEach { dto ->
            sessionId.addAll(dto.session_ids)
        }

        val sessionState = sync.getSessionList(sessionId, lessonDto.getTrackTag(trackTag))

        // lesson sessions in the lesson's order, followed by sessions that don't belong to it
        val sessionListOfLesson = sessionState?.let { sessions ->
            val partitionedSessions = sessions.partition {
                sessionId.contains(it.session_id)
            }
            // If two sessions share an id, toMap keeps the later one.
            val mapOfSession = sessions.map {
                it.session_id to it
            }.toMap()
            // Ids with no stored session map to null and are dropped by filterNotNull below.
            val orderedSessions = sessionId.map {
                mapOfSession[it]
            }.plus(partitionedSessions.second)
            orderedSessions.filterNotNull()
        }

        // With sessions s1..s4 and s3 the last passed, indexOf gives 2, so ceil(3 * 100.0 / 4) =
        // 75. With none passed, indexOf(null) is -1 and progress is 0. A session outside the
        // lesson that is picked last also gives -1. An empty id list gives 0.0/0, which is NaN,
        // and toInt makes that 0.
        val lastPassedSessionId =
            sessionListOfLesson?.lastOrNull { it.isPassed() }?.session_id
        val progress = ceil(
            ((sessionId.indexOf(lastPassedSessionId) + 1) * 100.0) / sessionId.size
        ).toInt()

        sync.setLessonState(lessonId, progress, trackTag = lessonDto.getTrackTag(trackTag))

        //after update progress for lessons we need to update progress for course too
        setCurrentCourseProgress(trackTag)

        Response.Success(lessonDto)
    }

    private suspend fun setCurrentCourseProgress(
        trackTag: String?
    ): Unit = coroutineScope {
        // A failed lookup is printed and ends the update without reporting an error.
        val currentCourse = try {
            sync.getCurrentCourse(CourseDto::class.java, getTrackTag(trackTag))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (currentCourse == null) return@coroutineScope
        val courseState = currentCourse.dataOrNull()
        if (courseState == null) return@coroutineScope

        val lessonLength = courseState.lessonIds?.size ?: 0
        val lessonIdList = courseState.lessonIds

        if (lessonIdList == null) return@coroutineScope
        // This starts at the last lesson. An empty list gives -1, so the loop is skipped and the
        // method returns below.
        var userLastLesson = lessonIdList.indices.last
        var lessonProgress = 0

        // walk back from the last lesson to the latest one with any progress
        while (lessonProgress <= 0 && userLastLesson >= 0) {
            val lesson = sync.getLessonState(
                lessonIdList[userLastLesson],
                lessonIdList.getTrackTag(trackTag)
            )
            lessonProgress = lesson?.progress ?: 0
            if (lessonProgress <= 0) {
                userLastLesson -= 1
            }
        }
        if (lessonProgress <= 0) return@coroutineScope

        // Course percent is the number of completed lessons before the found one plus that
        // lesson's share. For example, with 5 lessons and index 2 at 60%, 2*100/5 + 60/5 = 40 + 12
        // = 52. The result is capped at 100.
        sync.setCourseState(
            courseState.id,
            true,
            (min(
                (userLastLesson * 100.0 / lessonLength + lessonProgress * 1.0 / lessonLength).toInt(),
                100
            )),
            lessonIdList.getTrackTag(trackTag)
        )
    }
}
