/*
 * Declares the operations behind AI chat sessions and AI question threads: sending messages,
 * converting speech in a File to text, creating sessions and questions, paging question lists and
 * history, and recording session results. Each suspending method takes an optional trackTag and
 * returns its outcome wrapped in Response.
 */
package valsalio.amooz.feature_aichat_domain.repository

import java.io.File

import valsalio.amooz.common_domain.model.Response
import valsalio.amooz.feature_aichat_domain.model.AiChatEntity
import valsalio.amooz.feature_aichat_domain.model.NewAiChatMessageEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.CreateAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.FilterAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.HistoryAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionBodyEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.NewMessageAiQuestionEntity
import valsalio.amooz.feature_aichat_domain.model.askFromAI.SpeechTextEntity

interface AiChatRepository {
    suspend fun newAiChatMessage(newAiChatMessage: NewAiChatMessageEntity, trackTag: String?): Response<AiChatEntity>
    suspend fun speechToText(request: File, trackTag: String?): Response<SpeechTextEntity>
    suspend fun createAiChatSession(id: Int, trackTag: String?): Response<AiChatEntity>
    /**
     * Returns Response<Any?>, so callers get a status but no typed payload.
     */
    suspend fun setSessionStateNotPassed(sessionId: Int, trackTag: String?): Response<Any?>
    suspend fun createAiQuestion(request: CreateAiQuestionBodyEntity, trackTag: String?): Response<CreateAiQuestionEntity>
    suspend fun newAiQuestionMessage(request: NewMessageAiQuestionBodyEntity, trackTag: String?): Response<NewMessageAiQuestionEntity>
    /**
     * Every argument is nullable, so callers may omit paging and filters.
     */
    suspend fun filterAiQuestion(page: Int?, pageSize: Int?, sessionId: Int?, type: String?, trackTag: String?): Response<FilterAiQuestionEntity>
    suspend fun getHistoryAiQuestion(page: Int?, pageSize: Int?, aiQuestionId: Int?, trackTag: String?): Response<HistoryAiQuestionEntity>
    /**
     * Takes the same arguments as setExperienceStateAnsSyncInBackground but suspends and hands
     * back a Response.
     */
    suspend fun setExperienceState(
        lessonId: Int,
        sessionId: Int,
        aiChatId: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String?
    ): Response<Any?>

    /**
     * It neither suspends nor returns a value, so it can be called outside a coroutine and gives
     * the caller no outcome.
     */
    fun setExperienceStateAnsSyncInBackground(
        lessonId: Int,
        sessionId: Int,
        aiChatId: Int,
        isSessionCompleted: Boolean,
        xp: Int,
        accuracy: Int,
        trackTag: String?
    )
}
