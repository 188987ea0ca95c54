/*
 * Room DAO for discount_tb that upserts lists, clears the table, and reads every row or rows by
 * id, either once or as Flows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.DiscountTB

@Dao
interface DiscountDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<DiscountTB>)

	@Query("delete from discount_tb")
	suspend fun deleteAll(): Int

	/**
	 * Runs the same query as getList.
	 */
	@Query("select * from discount_tb")
	suspend fun getAllObjects(): Array<DiscountTB>


	@Query("select * from discount_tb")
	suspend fun getList(): Array<DiscountTB>


	/**
	 * Rows whose id is in ids, in no set order. An empty list returns an empty array.
	 */
	@Query("select * from discount_tb where id in(:ids)")
	suspend fun getListById(ids: List<Int>): Array<DiscountTB>


	/**
	 * Re-emits the whole table whenever discount_tb changes.
	 */
	@Query("select * from discount_tb")
	fun getListFlow(): Flow<List<DiscountTB>>


	/**
	 * An id-filtered Flow that also re-runs whenever any row in discount_tb changes.
	 */
	@Query("select * from discount_tb where id in(:ids)")
	fun getListByIdFlow(ids: List<Int>): Flow<List<DiscountTB>>
}
