/*
 * Loads a lesson's sessions from LessonRepository and, for each session, calls the feature use
 * case matching its type. Tip, story, question-bundle and mediacast sessions are sent to their own
 * use cases, while AI chat and NON sessions add nothing. Every successful result is appended to
 * shared lists in session order, and these lists become one SessionResourceEntity. A failed lesson
 * lookup becomes a Response.Error, and any thrown exception becomes an error with an empty
 * message.
 */
package valsalio.amooz.feature_home_domain.usecase

import javax.inject.Inject
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.common_domain.model.SessionResourceEntity
import valsalio.amooz.feature_home_domain.model.SessionTypeEntity
import valsalio.amooz.feature_home_domain.repository.LessonRepository
import valsalio.amooz.feature_mediacast_domain.usecase.GetMediacastResourcesUseCase
import valsalio.amooz.feature_question_domain.use_case.GetQuestionsResourcesUseCase
import valsalio.amooz.feature_story_domain.usecase.GetStoryResourcesUseCase
import valsalio.amooz.feature_tips_domain.usecase.GetTipsResourcesUseCase

// Collects the resource urls and lexeme ids of every session of a lesson
class GetLessonsResourcesUseCase @Inject constructor(
    private val lessonRepository: LessonRepository,
    private val getTipsResourcesUseCase: GetTipsResourcesUseCase,
    private val getStoryResourcesUseCase: GetStoryResourcesUseCase,
    private val getQuestionsResourcesUseCase: GetQuestionsResourcesUseCase,
    private val getMediacastResourcesUseCase: GetMediacastResourcesUseCase
) {
    suspend operator fun invoke(
        lessonId: Int,
        trackTag: String
    ): Response<SessionResourceEntity> {
        try {
            // The lesson data is a list of sessions. Each call below maps the raw tag again,
            // through getTrackTag called on response.
            val response = lessonRepository.getLessonData(
                id = lessonId,
                trackTag = getTrackTag(trackTag)
            )

            // After the success check the response is cast to Response.Success. If its data is
            // null, the let block is skipped and control falls through to the error checks below.
            if (response.isSuccessful()) {
                (response as Response.Success).data?.let { sessions ->
                    val imageUrls = mutableListOf<String>()
                    // There is one accumulator per resource kind, shared by all sessions and
                    // passed into the result at the end.
                    val audioUrls = mutableListOf<String>()
                    val videoUrls = mutableListOf<String>()
                    val fileUrls = mutableListOf<String>()
                    val lexemeIds = mutableListOf<Int>()
                    
                    sessions.forEach { session ->
                        val sessionResourceResponse = when (session.type) {
                            // Tip, story and question lookups all pass onlyDb = true.
                            SessionTypeEntity.TIP -> {
                                // A TIP session with a null tip_id yields null, so it is skipped
                                // rather than failing the lesson.
                                session.tip_id?.let { tipId ->
                                    getTipsResourcesUseCase.invoke(
                                        id = tipId,
                                        trackTag = response.getTrackTag(trackTag),
                                        onlyDb = true
                                    )
                                }
                            }
                            SessionTypeEntity.STORY -> {
                                session.story_id?.let { storyId ->
                                    getStoryResourcesUseCase.invoke(
                                        id = storyId,
                                        trackTag = response.getTrackTag(trackTag),
                                        onlyDb = true
                                    )
                                }
                            }
                            // question_ids is a list, so a bundle session sends all its question
                            // ids in a single call.
                            SessionTypeEntity.QUESTION_BUNDLE -> {
                                session.question_ids?.let { questionIds ->
                                    getQuestionsResourcesUseCase.invoke(
                                        ids = questionIds,
                                        trackTag = response.getTrackTag(trackTag),
                                        onlyDb = true
                                    )
                                }
                            }
                            // Unlike the other session types, mediacast resources are requested
                            // with onlyDb set to false.
                            SessionTypeEntity.MEDIACAST -> {
                                session.mediacast_id?.let { mediacastId ->
                                    getMediacastResourcesUseCase.invoke(
                                        id = mediacastId,
                                        trackTag = response.getTrackTag(trackTag),
                                        onlyDb = false
                                    )
                                }
                            }
                            SessionTypeEntity.AI_CHAT -> {
                                // AI chat sessions contribute no resources
                                session.ai_chat_id?.let { aiChatId ->
                                    null
                                }
                            }
                            // NON sessions have no resource source and always yield null.
                            SessionTypeEntity.NON -> null
                        }


                        // Null results (a missing id, AI chat or NON) and unsuccessful
                        // sub-responses are skipped silently. One failing session therefore never
                        // fails the whole lesson.
                        if (sessionResourceResponse != null && sessionResourceResponse.isSuccessful()) {
                            (sessionResourceResponse as Response.Success).data?.let {
                                // Nothing is deduplicated. For example, two sessions returning
                                // image lists [a] and [a, b] give imageUrls [a, a, b].
                                imageUrls.addAll(it.imageUrls)
                                audioUrls.addAll(it.audioUrls)
                                videoUrls.addAll(it.videoUrls)
                                fileUrls.addAll(it.fileUrls)
                                lexemeIds.addAll(it.lexemeIds)
                            }
                        }
                        
                    }

                    // This is returned even when no session added anything. A lesson whose
                    // sessions are all NON gets five empty lists.
                    return Response.Success(
                        SessionResourceEntity(
                            imageUrls = imageUrls,
                            audioUrls = audioUrls,
                            videoUrls = videoUrls,
                            fileUrls = fileUrls,
                            lexemeIds = lexemeIds
                        )
                    )
                }
            }
            // The repository's error message is passed on unchanged.
            if (response.isError()) {
                return Response.Error((response as Response.Error).message)
            }

            // This is reached when the lookup succeeded with null data, or when the response
            // reports neither success nor error. Either way the caller gets an empty message.
            return Response.Error("")
        } catch (e: Exception) {
            // An exception thrown by the repository, by a sub use case or by a failed cast ends
            // here, and its message is dropped.
            return Response.Error("")
        }
    }
}
