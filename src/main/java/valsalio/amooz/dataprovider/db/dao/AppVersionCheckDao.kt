/*
 * Room DAO for app_version_check_tb that upserts a single row, clears the table, and reads a row
 * by id.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.AppVersionCheckTB

@Dao
interface AppVersionCheckDao {
	/**
	 * Replaces the stored row with the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: AppVersionCheckTB)

	@Query("delete from app_version_check_tb")
	suspend fun deleteAll(): Int

	@Query("select * from app_version_check_tb where id=:id")
	suspend fun getOneById(id: Int): AppVersionCheckTB
}
