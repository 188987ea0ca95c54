/*
 * Adapts AiApi to AiRemoteDataSource: the chat, question and history calls pass their arguments
 * straight to the api and return its untyped result. Only speech-to-text does work of its own,
 * wrapping a local file as a multipart part before the upload.
 */
package valsalio.amooz.dataprovider.data_source.retrofit

import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import valsalio.amooz.dataprovider.remote.AiApi
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.AiRemoteDataSource

class RemoteAiDataSourceImpl @Inject constructor(private val api: AiApi) : AiRemoteDataSource {

    override suspend fun createAiChatSession(body: Any?): Any {
        return api.createAiChatSession(body)
    }

    override suspend fun newAiChatMessage(body: Any?): Any {
        return api.newAiChatMessage(body)
    }

    override suspend fun createAiQuestion(body: Any?): Any {
        return api.createAiQuestion(body)
    }

    override suspend fun newAiQuestionMessage(body: Any?): Any {
        return api.newAiQuestionMessage(body)
    }

    override suspend fun filterAiQuestion(
        page: Int?,
        pageSize: Int?,
        type: String?,
        sessionId: Int?
    ): Any {
        // Parameters are passed by position in the api's order, with sessionId and type first, not
        // in this method's order.
        return api.filterAiQuestion(sessionId, type, page, pageSize)
    }

    override suspend fun getHistoryAiQuestion(
        page: Int?,
        pageSize: Int?,
        aiQuestionId: Int?,
    ): Any {
        return api.getHistoryAiQuestion(aiQuestionId, page, pageSize)
    }

    override suspend fun speechToText(audio: File): Any {
        // The file goes out as the form field "audio" under its own name, typed as generic binary,
        // and is read from disk when the request body is written.
        return MultipartBody.Part.createFormData(
            "audio",
            audio.name,
            audio.asRequestBody("application/octet-stream".toMediaType()),
        ).let {
            api.speechToText(it)
        }
    }
}
