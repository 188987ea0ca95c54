package valsalio.amooz.feature_aichat_data.repository

import java.io.File
import javax.inject.Inject
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import valsalio.amooz.common_data.mapper.toResponseModelException
import valsalio.amooz.common_data.model.CourseDto
import valsalio.amooz.common_data.model.LessonDto
import valsalio.amooz.common_domain.api.AppSettingsRepository
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.util.DefaultIOScope
import valsalio.amooz.dataprovider_api.isSuccessful
import valsalio.amooz.dataprovider_api.model.sync.isPassed
import valsalio.amooz.dataprovider_api.repository.AiDataProvider
import valsalio.amooz.dataprovider_api.repository.CourseDataProvider
import valsalio.amooz.dataprovider_api.repository.SyncDataProvider
import valsalio.amooz.feature_aichat_data.mapper.toAiChatEntity
import valsalio.amooz.feature_aichat_data.mapper.toCreateAiQuestionBodyDto
import valsalio.amooz.feature_aichat_data.mapper.toCreateAiQuestionEntity
import valsalio.amooz.feature_aichat_data.mapper.toFilterAiQuestionEntity
import valsalio.amooz.feature_aichat_data.mapper.toHistoryAiQuestionEntity
import valsalio.amooz.feature_aichat_data.mapper.toNewMessageAiQuestionBodyDto
import valsalio.amooz.feature_aichat_data.mapper.toNewMessageAiQuestionEntity
import valsalio.amooz.feature_aichat_data.model.AiChatDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.CreateAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.FilterAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.HistoryAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.NewMessageAiQuestionDto
import valsalio.amooz.feature_aichat_data.model.askFromAI.SpeechTextDto
import valsalio.amooz.feature_aichat_domain.model.AiChatEntity
import valsalio.amooz.feature_aichat_domain.model.CreateAiChatSessionRequest
import valsalio.amooz.feature_aichat_domain.model.NewAiChatMessageEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.FilterAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.HistoryAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.SpeechTextEntity
import valsalio.amooz.feature_aichat_domain.repository.AiChatRepository

class AiChatRepositoryImpl @Inject constructor(
    private val api: CourseDataProvider,
    private val aiApi: AiDataProvider,
    private val sync: SyncDataProvider,
    private val sett: AppSettingsRepository,
    @DefaultIOScope private val coroutineScope: CoroutineScope,
) : AiChatRepository {

    override suspend fun createAiChatSession(
        id: Int,
        trackTag: String?,
    ): Response<AiChatEntity> {
        val data = aiApi.createAiChatSession(
            classOfT = AiChatDto::class.java,
            request = CreateAiChatSessionRequest(chat_id = id),
            trackTag = getTrackTag(trackTag),
        )
        // Failures are returned as an error Response rather than thrown. The same holds for the
        // other network calls in this class.
        return if (data.isSuccessful()) {
            Response.Success(data.data.toAiChatEntity())
        } else {
            data.exception.toResponseModelException()
        }
    }

    override suspend fun newAiChatMessage(
        newMessage: NewAiChatMessageEntity,
        trackTag: String?,
    ): Response<AiChatEntity> {
        val data = aiApi.newAiChatMessage(
            classOfT = AiChatDto::class.java,
            request = newMessage,
            trackTag = getTrackTag(trackTag),
        )
        return if (data.isSuccessful()) {
            Response.Success(data.data.toAiChatEntity())
        } else {
            data.exception.toResponseModelException()
        }
    }

    override fun setExperienceStateAnsSyncInBackground(
        lessonId: Int,
        sessionId: Int,
        aiChatId: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String?,
    ) {
        // This runs in the injected scope, so it does not wait for or report its outcome to the
        // caller. The Response from setExperienceState is dropped.
        coroutineScope.launch {
            setExperienceState(
                lessonId,
                sessionId,
                aiChatId,
                isSessionCompleted,
                xp,
                accuracy,
                trackTag,
            )
        }
    }

    /**
     * This records xp, then the session, then lesson progress and course progress, in that order.
     * Any exception becomes an error Response instead of propagating.
     */
    override suspend fun setExperienceState(
        lessonId: Int,
        sessionId: Int,
        aiChatId: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String?,
    ): Response<Any> {
        return try {
            // The daily goal is read even when xp is 0 and it goes unused.
            val dailyXp = sett.getDailyGoalXp(getTrackTag(trackTag))
            // Stays null when no experience was gained
            val experienceResult = if (xp > 0) {
                sync.setToDayExperienceState(
                    gainedXP = xp,
                    dailyGoalXP = dailyXp,
                    trackTag = getTrackTag(trackTag),
                )
            } else {
                null
            }
            // The session state must be written before calculateLessonProgress, which reads the
            // session list back to find the last passed session.
            sync.setSessionState(
                session_id = sessionId,
                isPassed = isSessionCompleted,
                gainedXP = xp,
                accuracy = accuracy,
                trackTag = getTrackTag(trackTag),
            )

            // The returned Response is ignored. A failed lesson lookup does not change the result,
            // but an exception thrown inside it is caught below.
            calculateLessonProgress(lessonId, trackTag)

            Response.Success(experienceResult) as Response<Any>
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    /**
     * This marks the session as not completed with zero xp and accuracy. It does not recalculate
     * lesson or course progress.
     */
    override suspend fun setSessionStateNotPassed(sessionId: Int, trackTag: String?): Response<Any> {
        return try {
            val data = sync.setSessionState(
                session_id = sessionId,
                isPassed = false,
                gainedXP = 0,
                accuracy = 0,
                trackTag = getTrackTag(trackTag),
            )
            Response.Success(data)
        } catch (e: Exception) {
            e.toResponseModelException()
        }
    }

    private suspend fun calculateLessonProgress(
        lessonId: Int,
        trackTag: String?,
    ): Response<Array<LessonDto>> = coroutineScope {
        val lesson = api.getLessonList(
            listOf(lessonId),
            Array<LessonDto>::class.java,
            getTrackTag(trackTag),
        )
        if (lesson.isSuccessful()) {
            lesson.data.let {
                val sessionIds = mutableListOf<Int>()
                // The session ids of all returned lessons are flattened in lesson order. This list
                // defines the order used for progress.
                it.forEach { sessionIds.addAll(it.session_ids) }

                val sessionList = sync.getSessionList(sessionIds, it.getTrackTag(trackTag))

                // Sessions in lesson order first, then those not belonging to the lesson
                val sessions = sessionList?.let { sessions ->
                    val sessionsMap = sessions.associateBy { it.session_id }
                    // associateBy keeps the last session per id. If sessionIds holds an id twice,
                    // indexOf below uses its first position.
                    val ordered = sessionIds.mapNotNull { id -> sessionsMap[id] }
                    val missing = sessions.filterNot { it.session_id in sessionIds }
                    ordered + missing
                }?.filterNotNull()

                // findLast picks the latest passed session in lesson order. Because of the
                // ordering above, this is not simply the last one the sync layer returned.
                val lastPassedSessionId = sessions?.findLast { it.isPassed() }?.session_id

                // With no passed session, indexOf gives -1, so the progress is 0. With an empty
                // sessionIds, 0.0 / 0.0 is NaN, and ceil(NaN).toInt() is also 0. For example, with
                // 3 sessions and the last passed at index 0, 1 * 100.0 / 3 = 33.33 is rounded up
                // to 34.
                val progress =
                    (sessionIds.indexOf(lastPassedSessionId) + 1) * 100.0 /
                        sessionIds.size.toDouble()
                // The lesson state is written before setCurrentCourseProgress, which reads lesson
                // states to compute course progress.
                sync.setLessonState(lessonId, ceil(progress).toInt(), it.getTrackTag(trackTag))
                setCurrentCourseProgress(trackTag)
            }
            Response.Success(lesson.data)
        } else {
            lesson.exception.toResponseModelException()
        }
    }

    /**
     * The coroutineScope block lets the loop exit early with return@coroutineScope.
     */
    private suspend fun setCurrentCourseProgress(trackTag: String?): Unit = coroutineScope {
        try {
            sync.getCurrentCourse(
                classOfT = CourseDto::class.java,
                trackTag = getTrackTag(trackTag),
            )
        } catch (e: Exception) {
            // A failing course lookup is only logged, and course progress is then skipped without
            // failing the caller.
            e.printStackTrace()
            null
        }?.dataOrNull()?.let { course ->
            val lessonCount = course.lessonIds?.size ?: 0
            course.lessonIds?.let { lessonIds ->
                // Course progress is taken from the last lesson that has any progress
                for (lessonIndex in lessonIds.indices.reversed()) {
                    // A lesson with no stored state counts as 0 and is skipped.
                    val lessonProgress =
                        sync.getLessonState(lessonIds[lessonIndex], lessonIds.getTrackTag(trackTag))?.progress ?: 0
                    if (lessonProgress > 0) {
                        // Each earlier lesson counts as fully done, and this lesson adds its
                        // share. For example, with 10 lessons and index 3 at 50 progress, 30.0 +
                        // 5.0 gives 35. The result is capped at 100.
                        val progress = ((lessonIndex * 100.0 / lessonCount.toDouble()) +
                            (lessonProgress * 1.0 / lessonCount.toDouble())).toInt()
                        sync.setCourseState(
                            course.id,
                            true,
                            if (progress > 100) 100 else progress,
                            lessonIds.getTrackTag(trackTag),
                        )
                        // Only the latest lesson with progress sets the course state. If no lesson
                        // has progress, the course state is left unchanged.
                        return@coroutineScope
                    }
                }
            }
        }
    }

    override suspend fun createAiQuestion(
        request: CreateAiQuestionBodyEntity,
        trackTag: String?,
    ): Response<CreateAiQuestionEntity> {
        val data = aiApi.createAiQuestion(
            classOfT = CreateAiQuestionDto::class.java,
            request = request.toCreateAiQuestionBodyDto(),
            trackTag = getTrackTag(trackTag),
        )
        return if (data.isSuccessful()) {
            Response.Success(data.data.toCreateAiQuestionEntity())
        } else {
            data.exception.toResponseModelException()
        }
    }

    override suspend fun newAiQuestionMessage(
        request: NewMessageAiQuestionBodyEntity,
        trackTag: String?,
    ): Response<NewMessageAiQuestionEntity> {
        val data = aiApi.newAiQuestionMessage(
            classOfT = NewMessageAiQuestionDto::class.java,
            request = request.toNewMessageAiQuestionBodyDto(),
            trackTag = getTrackTag(trackTag),
        )
        return if (data.isSuccessful()) {
            Response.Success(data.data.toNewMessageAiQuestionEntity())
        } else {
            data.exception.toResponseModelException()
        }
    }

    override suspend fun speechToText(
        request: File,
        trackTag: String?,
    ): Response<SpeechTextEntity> {
        val data = aiApi.speechToText(
            classOfT = SpeechTextDto::class.java,
            request = request,
            trackTag = getTrackTag(trackTag),
        )
        return if (data.isSuccessful()) {
            // Only the recognised text is carried into the entity.
            Response.Success(SpeechTextEntity(text = data.data.text))
        } else {
            data.exception.toResponseModelException()
        }
    }

    override suspend fun filterAiQuestion(
        page: Int?,
        pageSize: Int?,
        sessionId: Int?,
        type: String?,
        trackTag: String?,
    ): Response<FilterAiQuestionEntity> {
        // Null page, pageSize, sessionId and type are passed through unchanged to aiApi.
        val data = aiApi.filterAiQuestion(
            classOfT = FilterAiQuestionDto::class.java,
            page = page,
            pageSize = pageSize,
            type = type,
            sessionId = sessionId,
            trackTag = getTrackTag(trackTag),
        )
        return if (data.isSuccessful()) {
            Response.Success(data.data.toFilterAiQuestionEntity())
        } else {
            data.exception.toResponseModelException()
        }
    }

    override suspend fun getHistoryAiQuestion(
        page: Int?,
        pageSize: Int?,
        aiQuestionId: Int?,
        trackTag: String?,
    ): Response<HistoryAiQuestionEntity> {
        val data = aiApi.getHistoryAiQuestion(
            classOfT = HistoryAiQuestionDto::class.java,
            page = page,
            pageSize = pageSize,
            aiQuestionId = aiQuestionId,
            trackTag = getTrackTag(trackTag),
        )
        return if (data.isSuccessful()) {
            Response.Success(data.data.toHistoryAiQuestionEntity())
        } else {
            data.exception.toResponseModelException()
        }
    }
}
