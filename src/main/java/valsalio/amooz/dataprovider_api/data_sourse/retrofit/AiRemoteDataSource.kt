/*
 * Declares network calls for AI chat sessions, chat and question messages, speech-to-text on an
 * audio File, and creating, listing and filtering AI questions, with untyped Any bodies and
 * results.
 */
package valsalio.amooz.dataprovider_api.data_sourse.retrofit

import java.io.File

interface AiRemoteDataSource {
    suspend fun createAiChatSession(body: Any?): Any
    suspend fun newAiChatMessage(body: Any?): Any
    suspend fun newAiQuestionMessage(body: Any?): Any
    suspend fun speechToText(audio: File): Any?
    suspend fun createAiQuestion(body: Any?): Any?
    suspend fun getHistoryAiQuestion(page: Int?, pageSize: Int?, aiQuestionId: Int?): Any?
    suspend fun filterAiQuestion(page: Int?, pageSize: Int?, type: String?, sessionId: Int?): Any?
}
