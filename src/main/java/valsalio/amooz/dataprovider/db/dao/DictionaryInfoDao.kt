package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.DictionaryInfoTB

@Dao
interface DictionaryInfoDao {
	/**
	 * Inserts a single row, and the same key overwrites the stored one.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: DictionaryInfoTB)

	@Query("delete from DictionaryInfo")
	suspend fun deleteAll(): Int

	@Query("select * from DictionaryInfo where id=:id")
	suspend fun getOneById(id: Int): DictionaryInfoTB

	/**
	 * Reads only the row with id 0, so the base HTML must be stored under that id.
	 */
	@Query("select baseHTML from DictionaryInfo where id=0")
	suspend fun getBaseHTML(): String
}
