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
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(item: LexemeTB)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<LexemeTB>)

	@Query("delete from Lexeme")
	suspend fun deleteAll(): Int


	@Query("select * from Lexeme where id=:id")
	suspend fun getOneById(id: Int): LexemeTB


	/**
	 * ids are course ids, so every lexeme of those courses is returned.
	 */
	@Query("select * from Lexeme where course_id in(:ids)")
	suspend fun getListById(ids: List<Int>): List<LexemeTB>


	@Query("select * from Lexeme where course_id in(:ids)")
	fun getListByIdFlow(ids: List<Int>): Flow<List<LexemeTB>>


	/**
	 * Transaction runs the query and the LexemeWithStateTB lookups together. Results are ordered
	 * by OOID.
	 */
	@Transaction
	@Query("select * from Lexeme order by OOID asc")
	suspend fun getAllWithState(): Array<LexemeWithStateTB>


	@Transaction
	@Query("select * from Lexeme order by OOID asc")
	fun getAllWithStateFlow(): Flow<Array<LexemeWithStateTB>>


	/**
	 * Ordered by lesson first, then OOID within each lesson.
	 */
	@Transaction
	@Query("select * from Lexeme where course_id in (:ids) order by lesson_id asc, OOID asc")
	suspend fun getListByIdWithState(ids: List<Int>): Array<LexemeWithStateTB>


	@Transaction
	@Query("select * from Lexeme where course_id in (:ids) order by lesson_id asc, OOID asc")
	fun getListByIdWithStateFlow(ids: List<Int>): Flow<Array<LexemeWithStateTB>>


	@Query("select * from Lexeme")
	suspend fun getAll(): List<LexemeTB>


	@Query("select * from Lexeme")
	fun getAllFlow(): Flow<List<LexemeTB>>


	/**
	 * Substring search over mean, lexeme and uniform, with shorter lexemes first. Page n, counted
	 * from 0, uses offset pageSize*n, e.g. offset 40 for the third page of 20. % or _ in query act
	 * as wildcards.
	 */
	@Query("select * from Lexeme where mean like '%' || :query || '%' or lexeme like '%' || :query || '%' or uniform like '%' || :query || '%' order by length(LEXEME) asc limit :pageSize offset :offset")
	suspend fun getListByQuery(
		query: String,
		offset: Int,
		pageSize: Int
	): List<LexemeTB>


	/**
	 * Same search without paging, so every match is returned.
	 */
	@Query("select * from Lexeme where mean like '%' || :query || '%' or lexeme like '%' || :query || '%' or uniform like '%' || :query || '%' order by length(LEXEME) asc")
	suspend fun getListByQuery(query: String): List<LexemeTB>

	/**
	 * Word match: the query must have a space on both sides, a leading space at the field's end,
	 * or a trailing space at its start. For example, 'go' matches 'let go' and 'go on' but not
	 * 'good'. Paged like getListByQuery.
	 */
	@Query("select * from Lexeme where mean like '% ' || :query || ' %' or mean like '% ' || :query || '' or mean like '' || :query || ' %' or lexeme like '% ' || :query || ' %' or lexeme like '% ' || :query || '' or lexeme like '' || :query || ' %' or uniform like '% ' || :query || ' %' or uniform like '% ' || :query || '' or uniform like '' || :query || ' %' order by length(LEXEME) asc limit :pageSize offset :offset")
	suspend fun getLeitnerListByQuery(
		query: String,
		offset: Int,
		pageSize: Int
	): List<LexemeTB>


	/**
	 * Same word match as above without paging.
	 */
	@Query("select * from Lexeme where mean like '% ' || :query || ' %' or mean like '% ' || :query || '' or mean like '' || :query || ' %' or lexeme like '% ' || :query || ' %' or lexeme like '% ' || :query || '' or lexeme like '' || :query || ' %' or uniform like '% ' || :query || ' %' or uniform like '% ' || :query || '' or uniform like '' || :query || ' %' order by length(LEXEME) asc")
	suspend fun getLeitnerListByQuery(
		query: String
	): List<LexemeTB>


	/**
	 * The inner join drops lexemes with no LexemeState row. Grouping by lexeme and state gives at
	 * most one row per pair.
	 */
	@Transaction
	@Query("select Lexeme.*, LexemeState.* from Lexeme inner join LexemeState on lexeme.id = LexemeState.lexeme_id group by lexeme.id, LexemeState.state order by lexeme.id, LexemeState.state")
	fun getAllLeitnerWithStateFlow(): Flow<Array<StateWithLexemeTB>>


	/**
	 * Only the listed states are kept. An empty states list returns no rows.
	 */
	@Transaction
	@Query("select Lexeme.*, LexemeState.* from Lexeme inner join LexemeState on lexeme.id = LexemeState.lexeme_id where LexemeState.state in(:states) group by lexeme.id, LexemeState.state order by lexeme.id, LexemeState.state")
	fun getAllLeitnerWithStateFlow(states: List<String>): Flow<Array<StateWithLexemeTB>>


	/**
	 * Grouped by lexeme id only, so one row per lexeme. SQLite takes the state columns from any
	 * one matching LexemeState row.
	 */
	@Transaction
	@Query("select Lexeme.*, LexemeState.* from Lexeme inner join LexemeState on lexeme.id = LexemeState.lexeme_id where lexeme.course_id in (:ids) group by lexeme.id order by lexeme.lesson_id, lexeme.id")
	fun getLeitnerListByIdWithStateFlow(ids: List<Int>): Flow<Array<StateWithLexemeTB>>


	/**
	 * The states filter is applied before grouping, so the state columns come from a row with a
	 * listed state.
	 */
	@Transaction
	@Query("select Lexeme.*, LexemeState.* from Lexeme inner join LexemeState on lexeme.id = LexemeState.lexeme_id where lexeme.course_id in (:ids) and LexemeState.state in(:states) group by lexeme.id order by lexeme.lesson_id, lexeme.id")
	fun getLeitnerListByIdWithStateFlow(
		ids: List<Int>,
		states: List<String>
	): Flow<Array<StateWithLexemeTB>>


	/**
	 * Not suspend, so it blocks the caller. Returns null when Lexeme is empty.
	 */
	@Query("select * from Lexeme order by id desc limit 1")
	fun getLastOne(): LexemeTB?

	@Query("select Lexeme.* from Lexeme left join (select pressureWord.* from pressureWord where pressureWord.next = 0 group by pressureWord.mainId order by pressureWord.id desc) presureResult on Lexeme.id = presureResult.mainId where presureResult.mainId is null and words like '% ' || :word || ' %' or words like '% ' || :word || '' or words like '' || :word || ' %' limit 1")
	suspend fun searchLexemeExactMatch(word: String): LexemeTB?

}
