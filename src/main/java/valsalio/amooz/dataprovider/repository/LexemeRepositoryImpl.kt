/*
 * Serves lexeme data by combining a local database source, a remote API source and persisted
 * app-state flags. A one-time seeding step copies bundled CSV assets into the database, and a flag
 * records when it has finished. Policy-driven reads go to the database first, work out which
 * requested ids are absent, fetch those from the API, store them and read the database again. The
 * Flow variants make that API fetch at most once per returned flow. Custom examples and searches
 * use the database alone, pronunciation lookups use the API alone, and most failures come back as
 * DataState.Error instead of being thrown.
 */
package valsalio.amooz.dataprovider.repository

import android.app.Application
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.jvm.internal.Ref
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.exception.NoDataException
import valsalio.amooz.dataprovider.prepare.PrepareList
import valsalio.amooz.dataprovider.prepare.findMissingItems
import valsalio.amooz.dataprovider.prepare.tryOrNull
import valsalio.amooz.dataprovider_api.DataState
import valsalio.amooz.dataprovider_api.data_sourse.db.LexemeLocalDataSource
import valsalio.amooz.dataprovider_api.data_sourse.retrofit.LexemeRemoteDataSource
import valsalio.amooz.dataprovider_api.model.LexemesData
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable
import valsalio.amooz.dataprovider_api.policy.API
import valsalio.amooz.dataprovider_api.policy.CombineType
import valsalio.amooz.dataprovider_api.policy.DB
import valsalio.amooz.dataprovider_api.policy.Policy
import valsalio.amooz.dataprovider_api.policy.OR
import valsalio.amooz.dataprovider_api.policy.getPoliciesOrder
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider
import valsalio.amooz.dataprovider_api.repository.LexemeDataProvider
import valsalio.amooz.log.LogType
import valsalio.amooz.log.log

/**
 * Every public method takes a trackTag, which is either logged in debug builds or passed on
 * through getTrackTag to the data sources.
 */
class LexemeRepositoryImpl @Inject constructor(
    internal val api: LexemeRemoteDataSource,
    internal val db: LexemeLocalDataSource,
    private val appState: AppStateDataProvider,
    private val application: Application
) : LexemeDataProvider {
    /**
     * Seeds the lexeme table from the CSV parts. The step is skipped once the persisted flag reads
     * "true". The skipping works only if the parts are ordered by ascending id and each file's
     * last row holds its largest id.
     */
    override suspend fun transferLexemes(trackTag: String): DataState<Boolean> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        val isLexemeTransferred = appState.getStateFor(
            "IS_LEXEMES_TRANSFERRED",
            -1,
            getTrackTag(trackTag)
        )?.stateVal?.toBooleanStrictOrNull() ?: false
        if (isLexemeTransferred == true) return DataState.Success(true)

        val dataSet =
            arrayOf(
                "lexeme_part_0.csv",
                "lexeme_part_1.csv",
                "lexeme_part_2.csv",
                "lexeme_part_3.csv",
                "lexeme_part_4.csv",
                "lexeme_part_5.csv",
                "lexeme_part_6.csv",
            )
        return try {
            // The last part is parsed in full only to get its final id. If it has no numeric rows,
            // last() throws, and the catch below turns that into an Error.
            val lastLexeme = getLexemeListFromRes(dataSet.last()).last()
            var lastLexemeInTable = db.getLastLexeme()
            // An empty table counts as id 0, so every part gets imported. Example: the table ends
            // at 3000 and part_1 ends at 2000, so part_1 is skipped while later parts load.
            if (lastLexeme.id > (lastLexemeInTable?.id ?: 0)) {
                dataSet.forEach {
                    val list = getLexemeListFromRes(it)
                    if ((lastLexemeInTable?.id ?: 0) < list.last().id) {
                        db.setLexemeFromResponse(list)
                        // Raising the local maximum after each insert means that parts already
                        // covered are not written again.
                        lastLexemeInTable = list.last()
                    }
                }
            }
            // The flag is written only after every part succeeds, and also when nothing needed
            // importing. After a failure the flag stays unset, so the next call retries and the id
            // comparison skips parts that are already stored.
            appState.setStateFor(
                "IS_LEXEMES_TRANSFERRED",
                -1,
                "true",
                getTrackTag(trackTag)
            )
            DataState.Success(true)
        } catch (e: Exception) {
            e.printStackTrace()
            log(e, true, logType = LogType.Error)
            DataState.Error(e)
        }
    }

    /**
     * Opens the named asset, parses it with the default CSV format and maps columns 0, 1 and 2 to
     * LexemesData. A numeric row with fewer than three columns makes get throw.
     */
    private fun getLexemeListFromRes(csvFileName: String): List<LexemesData> {
        val inputStream =
            application.applicationContext.assets.open(csvFileName)
        val reader = InputStreamReader(inputStream)
        val lexemes = mutableListOf<LexemesData>()
        val csvFormat = CSVFormat.DEFAULT
        // The nested use blocks close both the parser and the underlying asset stream, even when
        // parsing throws.
        reader.use {
            val csvParser = CSVParser.parse(reader, csvFormat)
            csvParser.use {
                csvParser.forEach {
                    // Rows whose first column is not a number (e.g. a header) are skipped
                    it.get(0).toIntOrNull()?.let { id ->
                        lexemes.add(
                            LexemesData(
                                id,
                                it.get(1),
                                it.get(2)
                            )
                        )
                    }
                }
            }
        }
        return lexemes
    }


    /**
     * Passes the highest stored id, or 1 when the table is empty, to the API, and stores whatever
     * comes back. Failures are returned without being logged.
     */
    override suspend fun getAllLexemeList(trackTag: String): DataState<Boolean> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return try {
            api.getLexeme(db.getLastLexeme()?.id ?: 1).let {
                db.setLexemeFromResponse(it)
            }
            DataState.Success(true)
        } catch (e: Exception) {
            DataState.Error(e)
        }
    }

    @Suppress("LocalVariableName")
    override suspend fun getLexemeWithStateList(
        ids: List<Int>?,
        trackTag: String,
        dPolicy: valsalio.amooz.dataprovider_api.policy.Policy?
    ): DataState<List<LexemeWithStateTable>> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)

        // 1. Resolve effective policy and ordering
        val effectivePolicy = dPolicy ?: (DB OR API)
        val orderedPolicies = effectivePolicy.getPoliciesOrder()

        // Only the first DB and the first API entry in the ordered policies are kept. Whether each
        // one is non-null decides if that source is used at all.
        var DBOnly: valsalio.amooz.dataprovider_api.policy.Policy? = null
        var APIOnly: valsalio.amooz.dataprovider_api.policy.Policy? = null
        orderedPolicies.forEach { policy ->
            if (policy is DB && DBOnly == null) {
                DBOnly = policy
            } else if (policy is API && APIOnly == null) {
                APIOnly = policy
            }
        }

        // With API first, the database read is skipped, so listWithState can only be filled by the
        // re-read after a non-empty fetch.
        val firstIsApi = orderedPolicies.first() is API
        // When the second entry is CombineType.Both, the API is called even if nothing is missing.
        val isBothInOrOr = orderedPolicies.getOrNull(1) is CombineType
                && orderedPolicies.getOrNull(1) == CombineType.Both

        var listWithState: List<LexemeWithStateTable>? = null
        val mustFetch = Ref.BooleanRef().apply { element = false }

        // 2. READ FROM DB (if DB is allowed and API is not forced first)
        if (DBOnly != null && !firstIsApi) {
            listWithState = db.getLexemesWithState(ids)
        }

        // 3. DETERMINE MISSING ITEMS
        val dbItemsIds = listWithState?.map { it.lexeme.id }
        // These are the requested ids that the database read did not return. Example: ids [1,2,3]
        // with rows 1 and 2 stored gives [3].
        val itemsToFetchFromApi = ids.findMissingItems(dbItemsIds)
        val hasMissingItems = !itemsToFetchFromApi.isNullOrEmpty()

        if (APIOnly != null) {
            // tryOrNull absorbs API or storage failures, so whatever the database already returned
            // is still sent back.
            tryOrNull {
                if (hasMissingItems || isBothInOrOr) {
                    val response = api.getLexeme(itemsToFetchFromApi.orEmpty())
                    if (response.isNotEmpty()) mustFetch.element = true
                    db.setLexemeFromResponse(response)
                }
            }
        }

        // The database is read again only when the API returned rows. Continuing the example, row
        // 3 is stored and this read returns all three rows with their state.
        if (mustFetch.element) {
            listWithState = db.getLexemesWithState(ids)
        }

        // A null result means the database was never read and the API returned no rows.
        return if (listWithState == null) DataState.Error(NoDataException())
        else DataState.Success(listWithState)
    }

    /**
     * Writes to the database only. A false result becomes NoDataException, and thrown exceptions
     * are not caught here.
     */
    override suspend fun addLexemeCustomExample(
        lexemeId: Int,
        mediacastId: Int,
        start_time_millis: Long,
        end_time_millis: Long,
        sentenceText: String,
        trackTag: String
    ): DataState<Boolean> {
        val result = db.addLexemeCustomExample(
            lexemeId,
            mediacastId,
            start_time_millis,
            end_time_millis,
            sentenceText,
            getTrackTag(trackTag)
        )
        return if (result) DataState.Success(true) else DataState.Error(NoDataException())
    }

    /**
     * A null list from the database is reported as an empty success, not as an error.
     */
    override suspend fun getLexemeCustomExample(
        lexemeId: Int,
        trackTag: String
    ): DataState<List<SyncLexemeCustomExampleTable>> {
        return try {
            DataState.Success(
                db.getLexemeCustomExampleList(
                    lexemeId,
                    getTrackTag(trackTag)
                ) ?: emptyList()
            )
        } catch (e: Exception) {
            DataState.Error(e)
        }
    }

    /**
     * Builds a database-backed Flow that, at most once, fills in ids missing from what the Flow
     * emits.
     */
    @Suppress("LocalVariableName")
    override suspend fun getLexemeWithStateListFlow(
        ids: List<Int>?,
        trackTag: String,
        dPolicy: valsalio.amooz.dataprovider_api.policy.Policy?
    ): Flow<DataState<List<LexemeWithStateTable>>> {
        val effectivePolicy = dPolicy ?: (DB OR API)
        val orderedPolicies = effectivePolicy.getPoliciesOrder()

        val APIOnly = orderedPolicies.firstOrNull { it is API }
        val firstIsApi = orderedPolicies.first() is API
        val isBothInOrOr = orderedPolicies.getOrNull(1) is CombineType
                && orderedPolicies.getOrNull(1) == CombineType.Both
        val mustFetch = Ref.BooleanRef().apply { element = false }

        // With API first, all requested ids are fetched and stored before the Flow is built. This
        // call is not guarded, so its exceptions reach the caller. A non-empty result sets
        // mustFetch, which stops the map block from fetching again.
        if (firstIsApi) {
            api.getLexeme(ids ?: emptyList()).also { list ->
                if (list.isNotEmpty()) mustFetch.element = true
                db.setLexemeFromResponse(list)
            }
        }
        val listWithState = db.getLexemesWithStateFlow(ids)
        return listWithState.map { lexemes ->
            val missingIds = ids.findMissingItems(lexemes?.map { it.lexeme.id })
            // Fetch from the API once when items are missing or both sources are combined
            if (APIOnly != null && !mustFetch.element && (isBothInOrOr || !missingIds.isNullOrEmpty())) {
                // The flag is set before the request, so a failed or empty fetch is not repeated
                // on later emissions.
                mustFetch.element = true
                tryOrNull {
                    db.setLexemeFromResponse(api.getLexeme(missingIds.orEmpty()))
                }
            }
            // Each null emission maps to an Error, while the Flow itself keeps running.
            if (lexemes == null) DataState.Error(NoDataException())
            else DataState.Success(lexemes)
        }
    }


    /**
     * Works like getLexemeWithStateListFlow, except that the database Flow is also filtered by
     * states. Ids removed by that filter also count as missing and can trigger the single API
     * fetch.
     */
    @Suppress("LocalVariableName")
    override suspend fun getLeitnerWithStateListFlow(
        ids: List<Int>?,
        dPolicy: valsalio.amooz.dataprovider_api.policy.Policy?,
        states: List<String>?,
        trackTag: String
    ): Flow<DataState<List<LexemeWithStateTable>>> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)

        val effectivePolicy = dPolicy ?: (DB OR API)
        val orderedPolicies = effectivePolicy.getPoliciesOrder()

        val APIOnly = orderedPolicies.firstOrNull { it is API }
        val firstIsApi = orderedPolicies.first() is API
        val isBothInOrOr = orderedPolicies.getOrNull(1) is CombineType
                && orderedPolicies.getOrNull(1) == CombineType.Both
        val mustFetch = Ref.BooleanRef().apply { element = false }

        if (firstIsApi) {
            api.getLexeme(ids ?: emptyList()).also { list ->
                if (list.isNotEmpty()) mustFetch.element = true
                db.setLexemeFromResponse(list)
            }
        }

        val listWithState = db.getLeitnerWithStateFlow(ids, states)

        return listWithState.map { lexemes ->
            val missingIds = ids.findMissingItems(lexemes?.map { it.lexeme.id })
            // Fetch from the API once when items are missing or both sources are combined
            if (APIOnly != null && !mustFetch.element && (isBothInOrOr || !missingIds.isNullOrEmpty())) {
                mustFetch.element = true
                tryOrNull {
                    db.setLexemeFromResponse(api.getLexeme(missingIds.orEmpty()))
                }
            }
            if (lexemes == null) DataState.Error(NoDataException())
            else DataState.Success(lexemes)
        }
    }

    /**
     * Looks up the database only. A null match becomes NoDataException.
     */
    override suspend fun searchLexemeExactMatch(
        word: String,
        trackTag: String
    ): DataState<LexemesData> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return db.searchLexemeExactMatch(word).let {
            if (it == null) DataState.Error(NoDataException())
            else DataState.Success(it)
        }
    }

    /**
     * offset and pageSize are passed unchanged to the database query. A null page becomes an
     * Error.
     */
    override suspend fun searchLexeme(
        query: String,
        offset: Int,
        pageSize: Int,
        trackTag: String
    ): DataState<List<LexemesData>> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return db.searchLexeme(query, offset, pageSize).let {
            if (it == null) DataState.Error(NoDataException())
            else DataState.Success(it)
        }
    }

    /**
     * Uses the API policy with a database reader that returns null and no store step, so examples
     * come from the API through examplesOf and are never saved.
     */
    override suspend fun <T> getLexemeExampleList(
        classOfT: Class<T>,
        trackTag: String,
        id: Int
    ): DataState<T> {
        return PrepareList(
            classOfT,
            API,
            { null },
            { api.getLexemeExamples(id) },
            { null },
            ::examplesOf,
            null,
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Under DB OR API, the API reader fetches the id list PrepareList hands it, or all ids when
     * that is null. Fetched definitions are saved through setDefinitionsFromResponse.
     */
    override suspend fun <T> getLexemeDefinitionList(
        classOfT: Class<T>,
        trackTag: String,
        ids: List<Int>
    ): DataState<T> {
        return PrepareList(
            classOfT,
            (DB OR API),
            { db.getDefinitions(ids) },
            { api.getLexemeDefinitions(it ?: ids) },
            { null },
            ::definitionsOf,
            { db.setDefinitionsFromResponse(it) },
            requiredIds = ids,
            trackTag = getTrackTag(trackTag)
        ).getData()
    }

    /**
     * Asks the database which ids lack definitions and fetches only those. Example: ids [4,5,6]
     * with 6 undefined calls the API with [6]. A null or empty answer returns success without any
     * API call.
     */
    override suspend fun <T> getNonExistLexemeDefinitionList(
        classOfT: Class<T>,
        trackTag: String,
        ids: List<Int>,
    ): DataState<Boolean> {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return try {
            db.getUnExistDefinitions(ids)?.let { missingIds ->
                if (missingIds.isEmpty()) {
                    DataState.Success(true)
                } else {
                    api.getLexemeDefinitions(missingIds).also {
                        db.setDefinitionsFromResponse(it)
                    }
                    DataState.Success(true)
                }
            } ?: DataState.Success(true)
        } catch (e: Exception) {
            DataState.Error(e)
        }
    }

    /**
     * Asks the API directly, with no database lookup and no error wrapping.
     */
    override suspend fun getLexemePronunciationUrlOrNull(
        id: Int,
        narrator: String,
        trackTag: String
    ): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return api.getLexemePronunciationUrlOrNull(id, narrator)
    }

    /**
     * Also delegates straight to the API source. Any exception reaches the caller.
     */
    override suspend fun getLexemePronunciationFilePath(
        id: Int,
        word: String,
        narrator: String,
        trackTag: String
    ): String? {
        log(trackTag, tag = "TRACK_TAG", debugOnly = true)
        return api.getLexemePronunciationFilePath(id, word, narrator)
    }
}
