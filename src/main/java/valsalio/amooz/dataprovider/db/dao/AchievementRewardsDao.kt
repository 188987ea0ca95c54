/*
 * Room DAO for achievement_rewards_tb that upserts lists, deletes the whole table or one id, reads
 * a row by id, and streams every row as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.AchievementRewardsTB

@Dao
interface AchievementRewardsDao {
	/**
	 * REPLACE deletes any existing row with the same primary key and writes the new one in its
	 * place.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<AchievementRewardsTB>)

	@Query("delete from achievement_rewards_tb")
	suspend fun deleteAll(): Int

	/**
	 * Deletes only the row with this id and returns how many rows were removed, 0 if none.
	 */
	@Query("delete from achievement_rewards_tb where id = :id")
	suspend fun deleteAll(id: Int): Int

	@Query("select * from achievement_rewards_tb where id=:id")
	suspend fun getOneById(id: Int): AchievementRewardsTB


	/**
	 * Emits the whole table again each time Room sees achievement_rewards_tb change.
	 */
	@Query("select * from achievement_rewards_tb")
	fun getAllObjectsFlow(): Flow<List<AchievementRewardsTB>>
}
