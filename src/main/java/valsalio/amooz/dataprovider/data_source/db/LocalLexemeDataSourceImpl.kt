/*
 * Stores lexemes, definitions and custom example sentences in a local database through three DAOs,
 * and turns their rows into the API models of LexemeLocalDataSource. Write methods copy response
 * fields into row objects and insert them. Read methods map rows back through the to...Table
 * extensions. Id-based reads split the ids into chunks of 100: suspend reads fold the chunk
 * results into one nullable list, while flow reads combine one flow per chunk. A null ids list
 * means all rows, and no state is kept beyond the injected DAOs.
 */
package valsalio.amooz.dataprovider.data_source.db

import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import valsalio.amooz.common_domain.extension.getTrackTag
import valsalio.amooz.dataprovider.db.dao.DefinitionDao
import valsalio.amooz.dataprovider.db.dao.LexemeDao
import valsalio.amooz.dataprovider.db.dao.SyncLexemeCustomExampleDao
import valsalio.amooz.dataprovider.db.tb.DefinitionTB
import valsalio.amooz.dataprovider.db.tb.LexemeTB
import valsalio.amooz.dataprovider.db.tb.SyncLexemeCustomExampleTB
import valsalio.amooz.dataprovider.db.tb.toDefinitionTable
import valsalio.amooz.dataprovider.db.tb.toLexemeTable
import valsalio.amooz.dataprovider.db.tb.toLexemeWithStateTable
import valsalio.amooz.dataprovider.db.tb.toStateWithLexemeTable
import valsalio.amooz.dataprovider.db.tb.toSyncLexemeCustomExampleTable
import valsalio.amooz.dataprovider_api.data_sourse.db.LexemeLocalDataSource
import valsalio.amooz.dataprovider_api.model.DefinitionsData
import valsalio.amooz.dataprovider_api.model.LexemesData
import valsalio.amooz.dataprovider_api.model.tb.DefinitionTable
import valsalio.amooz.dataprovider_api.model.tb.LexemeWithStateTable
import valsalio.amooz.dataprovider_api.model.tb.SyncLexemeCustomExampleTable
import valsalio.amooz.log.log

/**
 * Each DAO serves its own group of methods: lexemeDao handles lexemes and searches, definitionDao
 * handles definitions, and customExampleDao handles custom examples.
 */
class LocalLexemeDataSourceImpl @Inject constructor(
    private val lexemeDao: LexemeDao,
    private val definitionDao: DefinitionDao,
    private val customExampleDao: SyncLexemeCustomExampleDao,
) : LexemeLocalDataSource {

    override suspend fun setLexemeFromResponse(data: List<LexemesData>): Boolean {
        // Only the id, text and type of each response item go into a row, and the whole list
        // reaches the DAO in one insert call; the Boolean result does not depend on the insert.
        lexemeDao.insert(data.map {
            LexemeTB(
                id = it.id,
                text = it.text,
                type = it.type
            )
        })
        return false
    }

    override suspend fun setLexemeFromResponse(data: LexemesData): Boolean {
        lexemeDao.insert(
            LexemeTB(
                id = data.id,
                text = data.text,
                type = data.type
            )
        )
        return false
    }


    /**
     * Null ids select every lexeme, while a non-null list, even an empty one, goes to the DAO in
     * one query without chunking; every emission is converted through toLexemeTable.
     */
    override fun getLexemeFlow(ids: List<Int>?): Flow<List<LexemesData>> {
        return if (ids == null){
            lexemeDao.getAllFlow()
        }else{
            lexemeDao.getListByIdFlow(ids)
        }.map { lexemeTBList->
            lexemeTBList.toLexemeTable()
        }
    }

    // Ids are queried in chunks of 100; null is returned when nothing was found.
    override suspend fun getLexemes(ids: List<Int>?): List<LexemesData>? {
        ids?: return lexemeDao.getAll()?.toLexemeTable()
        // Example: 250 ids give chunks of 100, 100 and 50; if the second chunk finds nothing, the
        // accumulator is kept, and the result holds only the rows of the first and third chunks.
        return ids.chunked(100).fold<List<Int>, List<LexemesData>?>(null) { acc, idChunk ->
            val data = lexemeDao.getListById(idChunk)?.toLexemeTable()
            if (data.isNullOrEmpty()) {
                acc
            } else {
                acc.orEmpty() + data
            }
        }
    }
    override suspend fun getLexemesWithState(ids: List<Int>?): List<LexemeWithStateTable>? {
        // Null ids read every lexeme with its state in one query; for a non-null list the fold
        // starts at null, so an empty ids list also yields null.
        ids?: return lexemeDao.getAllWithState()?.asList()?.toList()?.toLexemeWithStateTable()
        return ids.chunked(100).fold<List<Int>, List<LexemeWithStateTable>?>(null) { acc, idChunk ->
            val data = lexemeDao.getListByIdWithState(idChunk)?.asList()?.toLexemeWithStateTable()
            if (data.isNullOrEmpty()) {
                acc
            } else {
                acc.orEmpty() + data
            }
        }
    }

    override suspend fun getLexemesWithStateFlow(ids: List<Int>?): Flow<List<LexemeWithStateTable>> {
        ids?: return lexemeDao.getAllWithStateFlow().map {
            it.toList().toLexemeWithStateTable()
        }
        // Each chunk gets its own DAO flow, so a change in any chunk re-emits the combined list.
        val flows = ids.chunked(100).map { idChunk ->
            lexemeDao.getListByIdWithStateFlow(idChunk).map {
                it.toList().toLexemeWithStateTable()
            }
        }
        // The combined flow emits only after every chunk flow has emitted once. Its lists join in
        // chunk order. For an empty ids list it emits one empty list.
        return if (flows.isEmpty()) flowOf(emptyList()) else combine(flows) { lists ->
            lists.flatMap { it }
        }
    }

    /**
     * The states list is passed to the DAO overloads that take it, while null states call the
     * overloads without a state filter; rows here are mapped with toStateWithLexemeTable rather
     * than toLexemeWithStateTable.
     */
    override suspend fun getLeitnerWithStateFlow(
        ids: List<Int>?,
        states: List<String>?
    ): Flow<List<LexemeWithStateTable>> {
        ids?: return if (states != null) {
            lexemeDao.getAllLeitnerWithStateFlow(states)
                .map {
                    it.toList().toStateWithLexemeTable()
                }
        } else {
            lexemeDao.getAllLeitnerWithStateFlow()
                .map {
                    it.toList().toStateWithLexemeTable()
                }
        }
        val flows = ids.chunked(100).map { idChunk ->
            if (states != null) {
                lexemeDao.getLeitnerListByIdWithStateFlow(idChunk, states)
                    .map {
                        it.toList().toStateWithLexemeTable()
                    }
            } else {
                lexemeDao.getLeitnerListByIdWithStateFlow(idChunk)
                    .map {
                        it.toList().toStateWithLexemeTable()
                    }
            }
        }
        // As in getLexemesWithStateFlow, the combined flow waits for every chunk flow to emit
        // once, and an empty ids list emits a single empty list.
        return if (flows.isEmpty()) flowOf(emptyList()) else combine(flows) { lists ->
            lists.flatMap { it }
        }
    }

    override suspend fun searchLexeme(query: String): List<LexemesData>? {
        // The query reaches the DAO unchanged, and null from the DAO stays null.
        return lexemeDao.getListByQuery(query)?.map { it.toLexemeTable() }
    }
    override suspend fun searchLexemeExactMatch(word: String): LexemesData? {
        return lexemeDao.searchLexemeExactMatch(word)?.toLexemeTable()
    }

    override suspend fun searchLexeme(query: String, offset: Int, pageSize: Int): List<LexemesData>? {
        // Unlike the overload without paging, the query is wrapped in % on both sides before the
        // DAO sees it; offset and pageSize pass through unchanged.
        return lexemeDao.getListByQuery("%$query%", offset, pageSize)?.map { it.toLexemeTable() }
    }
    
    override suspend fun searchLeitnerLexeme(query: String): List<LexemesData>? {
        return lexemeDao.getLeitnerListByQuery(query)?.map { it.toLexemeTable() }
    }
    
    override suspend fun searchLeitnerLexeme(query: String, offset: Int, pageSize: Int): List<LexemesData>? {
        // Same wrapping and paging as searchLexeme, but against the DAO's Leitner query.
        return lexemeDao.getLeitnerListByQuery("%$query%", offset, pageSize)?.map { it.toLexemeTable() }
    }

    override suspend fun getLastLexeme(): LexemesData? {
        return lexemeDao.getLastOne()?.toLexemeTable()
    }


    override suspend fun getDefinitions(ids: List<Int>): List<DefinitionTable>? {
        // Ids are not made distinct here, so repeated ids go to the DAO as given; an empty ids
        // list, or chunks that all return nothing, give null.
        return ids.chunked(100).fold<List<Int>, List<DefinitionTable>?>(null) { acc, idChunk ->
            val data = definitionDao.getListById(idChunk)?.asList()?.toDefinitionTable()
            if (data.isNullOrEmpty()) {
                acc
            } else {
                acc.orEmpty() + data
            }
        }
    }

    override suspend fun getUnExistDefinitions(ids: List<Int>): List<Int>? {

        // Duplicates are removed first. Example: [5, 5, 7] becomes [5, 7], and if the DAO returns
        // only [5], the result is [7]. The result is null when every id exists.
        return ids.distinct().chunked(100).fold<List<Int>, List<Int>?>(null) { acc, idChunk ->
            val data = definitionDao.getIdListById(idChunk)?.toList().orEmpty()
            // A full chunk of found ids means every id of the chunk exists.
            val notInList = if (data.size == 100) {
                emptyList()
            } else {
                idChunk.filter { it !in data }
            }

            if (notInList.isEmpty()) {
                acc
            } else {
                // The first chunk with missing ids replaces the null accumulator, and later chunks
                // append to it.
                acc?.plus(notInList) ?: notInList
            }
        }

    }

    override suspend fun setDefinitionsFromResponse(data: DefinitionsData) {
        // Null or empty definitions skip the insert entirely, so the !! below only runs on a
        // non-empty list.
        if (!data.definitions.isNullOrEmpty()) {
            definitionDao.insert(data.definitions!!.map {
                // Each definition's data is serialized to JSON with Gson, its expiry_date is
                // stored as exp and its checksum as version, and created_at is set to the current
                // time in milliseconds.
                DefinitionTB(
                    id = it.id,
                    data_val = Gson().toJson(it.data),
                    exp = it.expiry_date,
                    version = it.checksum,
                    created_at = System.currentTimeMillis(),
                )
            })
        }
    }

    override suspend fun addLexemeCustomExample(lexemeId: Int,
        mediacastId: Int,
        start_time_millis: Long,
        end_time_millis: Long,
        sentenceText: String,
        trackTag: String,): Boolean {
        // The value getTrackTag derives from trackTag is logged under the TRACK_TAG tag with
        // debugOnly set.
        this.log(
            getTrackTag(
                trackTag
            ), tag = "TRACK_TAG",
            debugOnly = true
        )
        // The millisecond times are narrowed with toInt, which keeps only the low 32 bits, so
        // values above Int.MAX_VALUE wrap; update_at is set to the current time.
        SyncLexemeCustomExampleTB(
        id = null,
        lexeme_id = lexemeId,
        sentence = sentenceText,
        start = start_time_millis.toInt(),
        end = end_time_millis.toInt(),
        mediacast_id = mediacastId,
        update_at = System.currentTimeMillis(),
        0,
        false,
        ).also {customExampleDao.insert(it)}
        // The method returns true once the insert call has returned.
        return true
    }

    override suspend fun getLexemeCustomExampleList(
        lexemeId: Int,
        trackTag: String
    ): List<SyncLexemeCustomExampleTable>? {
        this.log(
            getTrackTag(
                trackTag
            ), tag = "TRACK_TAG",
            debugOnly = true
        )
        // Rows for the lexeme are converted as a list; a null DAO result stays null.
        return customExampleDao.getListByLexemeId(lexemeId)?.toList()?.toSyncLexemeCustomExampleTable()
    }

}
