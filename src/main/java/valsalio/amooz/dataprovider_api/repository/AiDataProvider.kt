/*
 * Declares suspending AI chat, question, history and speech-to-text operations. Each takes a
 * target Class token and a trackTag and returns a DataState whose payload type is that class.
 */
package valsalio.amooz.dataprovider_api.repository

import java.io.File
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.policy.Policy

interface AiDataProvider {
    suspend fun <T> createAiChatSession(classOfT: Class<T>, request: Any, trackTag: String): DataState<out T>
    suspend fun <T> createAiQuestion(classOfT: Class<T>, request: Any, trackTag: String): DataState<out T>
    /**
     * Paging and filter arguments are nullable and cPolicy defaults to null, so callers may leave
     * them out.
     */
    suspend fun <T> filterAiQuestion(classOfT: Class<T>, cPolicy: Policy? = null, page: Int?, pageSize: Int?, type: String?, sessionId: Int?, trackTag: String): DataState<out T>
    suspend fun <T> getHistoryAiQuestion(classOfT: Class<T>, cPolicy: Policy? = null, page: Int?, pageSize: Int?, aiQuestionId: Int?, trackTag: String): DataState<out T>
    suspend fun <T> newAiChatMessage(classOfT: Class<T>, request: Any, trackTag: String): DataState<out T>
    suspend fun <T> newAiQuestionMessage(classOfT: Class<T>, request: Any, trackTag: String): DataState<out T>
    suspend fun <T> speechToText(classOfT: Class<T>, request: File, trackTag: String): DataState<out T>
}
