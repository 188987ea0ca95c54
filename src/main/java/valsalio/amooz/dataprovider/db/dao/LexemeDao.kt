/*
 * Room DAO for lexeme_tb. Lexeme rows can be read plain, paired with their state through a Room
 * relation, or joined directly with sync_lexeme_tb rows. Besides id lookups, it offers substring
 * search and space-delimited word search, each either paged with limit and offset or unpaged, with
 * shorter texts listed first.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.LexemeTB
import valsalio.amooz.dataprovider.db.tb.LexemeWithStateTB
import valsalio.amooz.dataprovider.db.tb.StateWithLexemeTB

@Dao
interface LexemeDao {
	/**
	 * The single-row and list inserts both overwrite stored lexemes that have the same id.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(item: LexemeTB)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<LexemeTB>)

	@Query("delete from lexeme_tb")
	suspend fun deleteAll(): Int


	@Query("select * from lexeme_tb where id=:id")
	suspend fun getOneById(id: Int): LexemeTB


	/**
	 * ids are lexeme ids.
	 */
	@Query("select * from lexeme_tb where id in(:ids)")
	suspend fun getListById(ids: List<Int>): List<LexemeTB>


	/**
	 * Has no order by, so the order of the emitted list is unspecified.
	 */
	@Query("select * from lexeme_tb where id in(:ids)")
	fun getListByIdFlow(ids: List<Int>): Flow<List<LexemeTB>>


	@Transaction
	@Query("select * from lexeme_tb order by id asc")
	suspend fun getAllWithState(): Array<LexemeWithStateTB>


	/**
	 * The live form of getAllWithState, re-emitted whenever the tables it reads change.
	 */
	@Transaction
	@Query("select * from lexeme_tb order by id asc")
	fun getAllWithStateFlow(): Flow<Array<LexemeWithStateTB>>


	/**
	 * The relation read limited to the given lexeme ids. An empty list returns an empty array.
	 */
	@Transaction
	@Query("select * from lexeme_tb where id in (:ids) order by id asc")
	suspend fun getListByIdWithState(ids: List<Int>): Array<LexemeWithStateTB>


	/**
	 * Flow version of getListByIdWithState.
	 */
	@Transaction
	@Query("select * from lexeme_tb where id in (:ids) order by id asc")
	fun getListByIdWithStateFlow(ids: List<Int>): Flow<Array<LexemeWithStateTB>>


	/**
	 * Every lexeme in unspecified order, without state.
	 */
	@Query("select * from lexeme_tb")
	suspend fun getAll(): List<LexemeTB>


	@Query("select * from lexeme_tb")
	fun getAllFlow(): Flow<List<LexemeTB>>


	/**
	 * Substring search over text, with shorter texts first. Page n, counted
	 * from 0, uses offset pageSize*n, e.g. offset 40 for the third page of 20. % or _ in query act
	 * as wildcards.
	 */
	@Query("select * from lexeme_tb where text like '%' || :query || '%' order by length(text) asc limit :pageSize offset :offset")
	suspend fun getListByQuery(
		query: String,
		offset: Int,
		pageSize: Int
	): List<LexemeTB>


	/**
	 * Returns all substring matches in one list, shortest text first.
	 */
	@Query("select * from lexeme_tb where text like '%' || :query || '%' order by length(text) asc")
	suspend fun getListByQuery(query: String): List<LexemeTB>

	/**
	 * Matches query only where it is bounded by spaces. For example, "a b c" matches "b" through
	 * '% b %', "a b" matches it through '% b', and "b c" matches it through 'b %'. Results are
	 * paged as in getListByQuery.
	 */
	@Query("select * from lexeme_tb where text like '% ' || :query || ' %' or text like '% ' || :query || '' or text like '' || :query || ' %' order by length(text) asc limit :pageSize offset :offset")
	suspend fun getLeitnerListByQuery(
		query: String,
		offset: Int,
		pageSize: Int
	): List<LexemeTB>


	/**
	 * The same word-boundary match as above, returned unpaged in one list.
	 */
	@Query("select * from lexeme_tb where text like '% ' || :query || ' %' or text like '% ' || :query || '' or text like '' || :query || ' %' order by length(text) asc")
	suspend fun getLeitnerListByQuery(
		query: String
	): List<LexemeTB>


	/**
	 * The inner join drops lexemes that have no sync_lexeme_tb row. Grouping by lexeme id and
	 * state leaves one row for each distinct pair, so a lexeme with two different states appears
	 * twice, ordered by id and then state.
	 */
	@Transaction
	@Query("select lexeme_tb.*, sync_lexeme_tb.* from lexeme_tb inner join sync_lexeme_tb on lexeme_tb.id = sync_lexeme_tb.lexeme_id group by lexeme_tb.id, sync_lexeme_tb.state order by lexeme_tb.id, sync_lexeme_tb.state")
	fun getAllLeitnerWithStateFlow(): Flow<Array<StateWithLexemeTB>>


	/**
	 * Filters sync rows to the given states before grouping. An empty states list yields an empty
	 * array.
	 */
	@Transaction
	@Query("select lexeme_tb.*, sync_lexeme_tb.* from lexeme_tb inner join sync_lexeme_tb on lexeme_tb.id = sync_lexeme_tb.lexeme_id where sync_lexeme_tb.state in(:states) group by lexeme_tb.id, sync_lexeme_tb.state order by lexeme_tb.id, sync_lexeme_tb.state")
	fun getAllLeitnerWithStateFlow(states: List<String>): Flow<Array<StateWithLexemeTB>>


	/**
	 * Groups by lexeme id alone, so each lexeme appears once even if it has several sync rows. Its
	 * sync columns then come from whichever of those rows SQLite keeps.
	 */
	@Transaction
	@Query("select lexeme_tb.*, sync_lexeme_tb.* from lexeme_tb inner join sync_lexeme_tb on lexeme_tb.id = sync_lexeme_tb.lexeme_id where lexeme_tb.id in (:ids) group by lexeme_tb.id order by lexeme_tb.id")
	fun getLeitnerListByIdWithStateFlow(ids: List<Int>): Flow<Array<StateWithLexemeTB>>


	/**
	 * Because the state filter runs before grouping, the one row kept for each listed lexeme has
	 * one of the given states.
	 */
	@Transaction
	@Query("select lexeme_tb.*, sync_lexeme_tb.* from lexeme_tb inner join sync_lexeme_tb on lexeme_tb.id = sync_lexeme_tb.lexeme_id where lexeme_tb.id in (:ids) and sync_lexeme_tb.state in(:states) group by lexeme_tb.id order by lexeme_tb.id")
	fun getLeitnerListByIdWithStateFlow(
		ids: List<Int>,
		states: List<String>
	): Flow<Array<StateWithLexemeTB>>


	/**
	 * A blocking call that returns the lexeme with the highest id, or null when the table is
	 * empty.
	 */
	@Query("select * from lexeme_tb order by id desc limit 1")
	fun getLastOne(): LexemeTB?

	@Query("select * from lexeme_tb where text like '% ' || :word || ' %' or text like '% ' || :word || '' or text like '' || :word || ' %' limit 1")
	suspend fun searchLexemeExactMatch(word: String): LexemeTB?

}
