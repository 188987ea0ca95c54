/*
 * Room DAO for challenge_tb that upserts a list, clears the table, and reads all rows either as a
 * Flow or once.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.ChallengeTB

@Dao
interface ChallengeDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<ChallengeTB>)

	@Query("delete from challenge_tb")
	suspend fun deleteAll(): Int


	@Query("select * from challenge_tb")
	fun getAllObjectsFlow(): Flow<List<ChallengeTB>>

	/**
	 * This one-shot read lists the highest ids first. The Flow above has no order by, so its order
	 * is whatever SQLite returns.
	 */
	@Query("select * from challenge_tb order by id desc")
	suspend fun getAllObjects(): List<ChallengeTB>
}
