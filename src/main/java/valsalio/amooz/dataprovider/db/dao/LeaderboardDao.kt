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

	@Query("delete from Leaderboard")
	suspend fun deleteAll(): Int

	/**
	 * Removes only rows with this id and returns the count removed.
	 */
	@Query("delete from Leaderboard where id = :id")
	suspend fun deleteAll(id: Int): Int


	/**
	 * Unordered, and emits again on every change to Leaderboard.
	 */
	@Query("select * from Leaderboard")
	fun getAllObjectsFlow(): Flow<List<LeaderboardTB>>
}
