/*
 * Room DAO for the dictionary_info table, keyed by table_id, that upserts a row, clears the table,
 * reads a row, and fetches the base_html column.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.DictionaryInfoTB

@Dao
interface DictionaryInfoDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: DictionaryInfoTB)

	@Query("delete from dictionary_info")
	suspend fun deleteAll(): Int

	@Query("select * from dictionary_info where table_id=:id")
	suspend fun getOneById(id: Int): DictionaryInfoTB

	/**
	 * Reads only base_html from the row with table_id 0, giving null when that row is absent or
	 * its column is null.
	 */
	@Query("select base_html from dictionary_info where table_id=0")
	suspend fun getBaseHTML(): String?
}
