/*
 * Room DAO for explore_tb that upserts single rows or lists, clears the table, and reads rows by
 * id or all of them, once or as Flows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.ExploreTB

@Dao
interface ExploreDao {
	/**
	 * Stored rows that share a primary key with the new ones are replaced.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(item: ExploreTB)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<ExploreTB>)


	@Query("delete from explore_tb")
	suspend fun deleteAll(): Int


	@Query("select * from explore_tb where id=:id")
	suspend fun getOneById(id: Int): ExploreTB


	/**
	 * No order by here, so results may come back in any order. The Flow below sorts by id.
	 */
	@Query("select * from explore_tb where id in(:ids)")
	suspend fun getListById(ids: List<Int>): List<ExploreTB>


	/**
	 * Sorted by ascending id and re-emitted on each change to explore_tb.
	 */
	@Query("select * from explore_tb where id in(:ids) order by id asc")
	fun getListByIdFlow(ids: List<Int>): Flow<List<ExploreTB>>


	/**
	 * The entire table in ascending id order, emitted again after every write.
	 */
	@Query("select * from explore_tb order by id asc")
	fun getAllFlow(): Flow<List<ExploreTB>>


	@Query("select * from explore_tb order by id asc")
	suspend fun getAll(): List<ExploreTB>

}
