/*
 * Room DAO for the student_leaderboard_tb table that upserts lists, deletes every row or one id,
 * and streams all rows.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.LeaderboardTB

@Dao
interface LeaderboardDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<LeaderboardTB>)

	@Query("delete from student_leaderboard_tb")
	suspend fun deleteAll(): Int

	/**
	 * Deletes only the row with this id and returns the count removed.
	 */
	@Query("delete from student_leaderboard_tb where id = :id")
	suspend fun deleteAll(id: Int): Int


	/**
	 * Emits every leaderboard row after each table change.
	 */
	@Query("select * from student_leaderboard_tb")
	fun getAllObjectsFlow(): Flow<List<LeaderboardTB>>
}
