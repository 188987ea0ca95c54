/*
 * Declares the local store for lexemes, their definitions, state-aware views and user-added custom
 * examples tied to a mediacast time range. Search comes in overloads with and without offset and
 * pageSize. Writes accept one LexemesData or a list.
 */
package valsalio.amooz.dataprovider_api.data_sourse.db

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.model.DefinitionsData
import valsalio.amooz.dataprovider_api.model.LexemesData
import valsalio.amooz.dataprovider_api.model.tb.DefinitionTable
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable

interface LexemeLocalDataSource {
    /**
     * This is a plain Flow getter, while the state-aware Flow getters below are suspend and need a
     * coroutine just to obtain the stream.
     */
    fun getLexemeFlow(ids: List<Int>?): Flow<List<LexemesData>?>
    /**
     * It takes state names as a nullable list of strings, alongside the nullable ids.
     */
    suspend fun getLeitnerWithStateFlow(ids: List<Int>?, states:List<String>?): Flow<List<LexemeWithStateTable>>
    suspend fun getLexemesWithStateFlow(ids: List<Int>?): Flow<List<LexemeWithStateTable>>
    /**
     * lexemeId and trackTag are the same pair that addLexemeCustomExample takes, together with
     * mediacastId and Long start and end times in milliseconds.
     */
    suspend fun getLexemeCustomExampleList(lexemeId: Int, trackTag:String):List<SyncLexemeCustomExampleTable>?
    suspend fun getLexemesWithState(ids:List<Int>?): List<LexemeWithStateTable>?
    suspend fun getLexemes(ids: List<Int>?): List<LexemesData>?
    suspend fun getDefinitions(ids: List<Int>): List<DefinitionTable>?
    suspend fun getUnExistDefinitions(ids: List<Int>): List<Int>?
    suspend fun getLastLexeme(): LexemesData?
    suspend fun searchLeitnerLexeme(query:String,offset:Int,pageSize:Int): List<LexemesData>?
    suspend fun searchLeitnerLexeme(query:String): List<LexemesData>?
    suspend fun searchLexeme(query:String,offset:Int,pageSize:Int): List<LexemesData>?
    suspend fun searchLexeme(query:String): List<LexemesData>?
    suspend fun searchLexemeExactMatch(word:String): LexemesData?


    suspend fun addLexemeCustomExample(
        lexemeId: Int,
        mediacastId: Int,
        start_time_millis: Long,
        end_time_millis: Long,
        sentenceText: String,
        trackTag: String
    ): Boolean
    /**
     * These two overloads take one LexemesData or a list, and return a Boolean, while
     * setDefinitionsFromResponse returns Unit.
     */
    suspend fun setLexemeFromResponse(data:LexemesData):Boolean
    suspend fun setLexemeFromResponse(data:List<LexemesData>):Boolean
    suspend fun setDefinitionsFromResponse(data:DefinitionsData)
}
