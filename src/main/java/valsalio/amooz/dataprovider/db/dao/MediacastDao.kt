/*
 * Room DAO for mediacast_tb that upserts lists, clears the table, and reads rows by id.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.MediacastTB

@Dao
interface MediacastDao {
	/**
	 * Replaces any stored row that has the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<MediacastTB>)

	@Query("delete from mediacast_tb")
	suspend fun deleteAll(): Int


	/**
	 * ids are mediacast row ids.
	 */
	@Query("select * from mediacast_tb where id in(:ids)")
	suspend fun getListById(ids: List<Int>): Array<MediacastTB>
}
