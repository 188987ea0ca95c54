/*
 * Room DAO for dictionary_tb that upserts one row or a list, clears the table, and reads rows by
 * id or all of them, once or as Flows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.DictionaryTB

@Dao
interface DictionaryDao {
	/**
	 * Both insert overloads overwrite any stored row that has the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(item: DictionaryTB)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<DictionaryTB>)


	@Query("delete from dictionary_tb")
	suspend fun deleteAll(): Int


	@Query("select * from dictionary_tb where id=:id")
	suspend fun getOneById(id: Int): DictionaryTB


	/**
	 * Has no order by, unlike getListByIdFlow, so the result order is unspecified and an empty ids
	 * list returns nothing.
	 */
	@Query("select * from dictionary_tb where id in(:ids)")
	suspend fun getListById(ids: List<Int>): List<DictionaryTB>


	/**
	 * Emits the full table, sorted by ascending id, each time dictionary_tb changes.
	 */
	@Query("select * from dictionary_tb order by id asc")
	fun getAllFlow(): Flow<List<DictionaryTB>>


	/**
	 * Same id filter as getListById, but sorted and re-emitted on every table change.
	 */
	@Query("select * from dictionary_tb where id in(:ids) order by id asc")
	fun getListByIdFlow(ids: List<Int>): Flow<List<DictionaryTB>>


	@Query("select * from dictionary_tb order by id asc")
	suspend fun getAll(): List<DictionaryTB>

}
