package valsalio.amooz.dataprovider.remote

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Calls carrying the READ_TIMEOUT header send 50000 as its value. Responses are typed Any, so
 * callers convert the parsed body themselves.
 */
interface AiApi {

    // start of ai request for calling request for ai chat
    @POST("/api/v1/ai/chat/create-session")
    @Headers("READ_TIMEOUT:50000")
    suspend fun createAiChatSession(
        @Body body: Any?
    ):Any

    // new ai chat message
    @POST("/api/v1/ai/chat/new-message")
    @Headers("READ_TIMEOUT:50000")
    suspend fun newAiChatMessage(
        @Body body: Any?
    ):Any
    // start of ai request for calling request for ai question

    @POST("/api/v1/ai/question/create")
    @Headers("READ_TIMEOUT:50000")
    suspend fun createAiQuestion(
        @Body body: Any?
    ):Any

    /**
     * Like the other AI posts, this takes an Any? body and leaves its shape to the converter.
     */
    @POST("/api/v1/ai/question/new-message")
    @Headers("READ_TIMEOUT:50000")
    suspend fun newAiQuestionMessage(
        @Body body: Any?
    ):Any

    /**
     * Retrofit leaves out a query parameter whose value is null, so any of these may be omitted.
     */
    @GET("/api/v1/ai/question/filter")
    suspend fun filterAiQuestion(
        @Query("session_id") sessionId : Int?,
        @Query("type") type : String?,
        @Query("page") page : Int?,
        @Query("page_size") pageSize : Int?
    ):Any

    /**
     * No READ_TIMEOUT header is sent on this GET, unlike the POST calls above.
     */
    @GET("/api/v1/ai/question/history")
    suspend fun getHistoryAiQuestion(
        @Query("ai_question_id") aiQuestionId : Int?,
        @Query("page") page : Int?,
        @Query("page_size") pageSize : Int?
    ):Any

    // start of ai request for calling request for ai speech_to_text
    @Multipart
    @POST("/api/v1/ai/speech-to-text")
    @Headers("READ_TIMEOUT:50000")
    suspend fun speechToText(
        @Part audio: MultipartBody.Part,
    ):Any
}
