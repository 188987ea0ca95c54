/*
 * Room DAO for leagues_tb that upserts one row, clears the table, reads a row by id, and streams
 * the newest row.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.LeaguesTB

@Dao
interface LeaguesDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: LeaguesTB)

	@Query("delete from leagues_tb")
	suspend fun deleteAll(): Int


	/**
	 * Returns null when no row has this id.
	 */
	@Query("select * from leagues_tb where id = :id")
	suspend fun getOneById(id: Int): LeaguesTB?


	@Query("select * from leagues_tb order by id desc limit 1")
	fun getLastOneFlow(): Flow<LeaguesTB?>
}
