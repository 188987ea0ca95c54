/*
 * Declares the lexeme lookups: examples by id, definitions for a lexeme string with a
 * group_by_lexeme flag that is always sent, and pronunciation audio. Pronunciation can be reached
 * two ways against the same path. The GET is marked @Streaming, so its ResponseBody is not
 * buffered in memory and the caller must read it and close it.
 */
package valsalio.amooz.dataprovider.remote

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Query
import retrofit2.http.Streaming
import valsalio.amooz.dataprovider_api.model.DefinitionsData
import valsalio.amooz.dataprovider_api.model.LexemeExamples

interface LexemeApi {

    @GET("/api/v1/example_v2")
    suspend fun getLexemeExamples(@Query("lexeme_id") lexemeId: Int): LexemeExamples
    // Retrieves lexeme examples

    @GET("/api/v1/definitions")
    suspend fun getLexemeDefinitions(
        @Query("group_by_lexeme") groupByLexeme: Boolean,
        @Query("lexeme") lexemeIds: String?
    ): DefinitionsData
    // Retrieves lexeme definitions

    @Streaming
    @GET("/api/v1/lexeme/pronunciation")
    suspend fun getLexemePronunciation(
        @Query("lexeme_id") lexemeId: Int,
        @Query("narrator") narrator: String?
    ): ResponseBody


    /**
     * Sends a HEAD with the same queries as getLexemePronunciation, so only the status and headers
     * come back and the audio is not downloaded. Because the return type is Response<Void>, a
     * non-2xx status is returned to the caller instead of being thrown.
     */
    @HEAD("/api/v1/lexeme/pronunciation")
    suspend fun getLexemePronunciationUrlOrNull(
        @Query("lexeme_id") lexemeId: Int,
        @Query("narrator") narrator: String?
    ): Response<Void>


}
