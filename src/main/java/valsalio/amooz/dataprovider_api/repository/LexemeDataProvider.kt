/*
 * Declares lexeme operations: bulk loading, definitions, examples, user-added custom examples,
 * pronunciation audio, state-joined lists and search. Several bulk operations report only a
 * Boolean DataState, while the lookups return typed data. LexemeWithStateTable lists come either
 * once or as a Flow, with an optional Policy. Every call carries a trackTag.
 */
package valsalio.amooz.dataprovider_api.repository

import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.model.LexemesData
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable
import valsalio.amooz.dataprovider_api.policy.Policy

interface LexemeDataProvider {
    /**
     * Reports only a Boolean state, with no lexeme data in the result.
     */
    suspend fun getAllLexemeList(trackTag: String): DataState<Boolean>
    /**
     * Although classOfT is passed, the result is a DataState<Boolean>, not a DataState<T>.
     */
    suspend fun <T> getNonExistLexemeDefinitionList(
        classOfT: Class<T>,
        trackTag: String,
        ids: List<Int>
    ): DataState<Boolean>

    /**
     * Unlike the call above, this returns the definitions for the given ids typed as T.
     */
    suspend fun <T> getLexemeDefinitionList(
        classOfT: Class<T>,
        trackTag: String,
        ids: List<Int>
    ): DataState<T>

    /**
     * Takes a single lexeme id, not a list.
     */
    suspend fun <T> getLexemeExampleList(
        classOfT: Class<T>,
        trackTag: String,
        id: Int
    ): DataState<T>

    /**
     * Returns the custom examples as SyncLexemeCustomExampleTable rows rather than as a
     * caller-chosen class.
     */
    suspend fun getLexemeCustomExample(
        lexemeId: Int,
        trackTag: String
    ): DataState<List<SyncLexemeCustomExampleTable>>

    /**
     * The sentence is tied to a mediacast through a start and end time in milliseconds; only a
     * Boolean state comes back.
     */
    suspend fun addLexemeCustomExample(
        lexemeId: Int,
        mediacastId: Int,
        start_time_millis: Long,
        end_time_millis: Long,
        sentenceText: String,
        trackTag: String
    ): DataState<Boolean>

    /**
     * Resolves a file path for the given word and narrator; the result is null when no path is
     * available.
     */
    suspend fun getLexemePronunciationFilePath(
        id: Int,
        word: String,
        narrator: String,
        trackTag: String
    ): String?

    suspend fun getLexemePronunciationUrlOrNull(
        id: Int,
        narrator: String,
        trackTag: String
    ):String?

    suspend fun getLeitnerWithStateListFlow(
        ids: List<Int>?,
        dPolicy: Policy? = null,
        states: List<String>? = null,
        trackTag: String
    ): Flow<DataState<List<LexemeWithStateTable>>>

    /**
     * Although it returns a Flow, the function is also suspending, so callers must be in a
     * coroutine to obtain the Flow.
     */
    suspend fun getLexemeWithStateListFlow(
        ids: List<Int>?,
        trackTag: String,
        dPolicy: Policy? = null
    ): Flow<DataState<List<LexemeWithStateTable>>>

    /**
     * A one-shot counterpart of the Flow above; ids may be null.
     */
    suspend fun getLexemeWithStateList(
        ids: List<Int>?,
        trackTag: String,
        dPolicy: Policy? = null
    ): DataState<List<LexemeWithStateTable>>

    /**
     * Results are paged by offset and pageSize.
     */
    suspend fun searchLexeme(
        query: String,
        offset: Int,
        pageSize: Int,
        trackTag: String,
    ): DataState<List<LexemesData>>

    /**
     * Returns a single LexemesData for the word rather than a list.
     */
    suspend fun searchLexemeExactMatch(
        word: String,
        trackTag: String,
    ): DataState<LexemesData>

    /**
     * Reports only a Boolean state.
     */
    suspend fun transferLexemes(trackTag: String): DataState<Boolean>
}
