/*
 * Both calls GET /api/v1/lexemes and return a list of LexemesData. One continues from
 * last_lexeme_id, and the other asks for the ids given in lexeme. The output value is passed
 * through and left out when null.
 */
package valsalio.amooz.dataprovider.remote

import retrofit2.http.GET
import retrofit2.http.Query
import valsalio.amooz.dataprovider_api.model.LexemesData

interface LexemeCsvApi {

    // Downloads lexemes CSV from server

    @GET("/api/v1/lexemes")
    suspend fun getLexemes(
        @Query("last_lexeme_id") lastLexemeId: Int,
        @Query("output") output: String?
    ): List<LexemesData>

    @GET("/api/v1/lexemes")
    suspend fun getLexemesByIds(
        @Query("lexeme") lexemes: String?,
        @Query("output") output: String?
    ): List<LexemesData>

}
