/*
 * Room DAO for the dictionary_word table, which maps a word to a definition stored as bytes. It
 * reads rows by table_id or word, fetches definitions by exact word or LIKE pattern, upserts rows,
 * and clears the table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.DictionaryWordTB

@Dao
interface DictionaryWordDao {

	@Query("delete from dictionary_word")
	suspend fun deleteAll(): Int

	@Query("select * from dictionary_word where table_id = :id")
	suspend fun getOneById(id: Int): DictionaryWordTB

	/**
	 * Exact, case-sensitive match on word, returning the raw definition bytes or null when no row
	 * has this word.
	 */
	@Query("select definition from dictionary_word where word = :word")
	suspend fun getDefinitionByWord(word: String): ByteArray?

	@Query("select * from dictionary_word where word = :word")
	suspend fun getOneByWord(word: String): DictionaryWordTB?

	@Query("select word from dictionary_word")
	suspend fun getOne(): String

	/**
	 * pattern is used as a LIKE pattern, so % and _ are wildcards and ASCII letters match
	 * regardless of case. When several words match, only the first row read is returned.
	 */
	@Query("select definition from dictionary_word where word like :pattern")
	suspend fun getDefinitionByPattern(pattern: String): ByteArray?


	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: DictionaryWordTB)

}
