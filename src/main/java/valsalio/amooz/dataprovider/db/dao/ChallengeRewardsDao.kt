/*
 * Room DAO for challenge_rewards_tb that upserts one row or a list, deletes all rows or one id,
 * and reads every row into an array.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.ChallengeRewardsTB

@Dao
interface ChallengeRewardsDao {
	/**
	 * The single-row and list overloads both overwrite rows whose primary key already exists.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(item: ChallengeRewardsTB)

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<ChallengeRewardsTB>)

	@Query("delete from challenge_rewards_tb")
	suspend fun deleteAll(): Int


	/**
	 * Deletes only the row whose id matches and returns the number removed.
	 */
	@Query("delete from challenge_rewards_tb where id = :id")
	suspend fun deleteAll(id: Int): Int

	@Query("select * from challenge_rewards_tb")
	suspend fun getAllObjects(): Array<ChallengeRewardsTB>
}
