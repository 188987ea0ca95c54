/*
 * Room DAO for affiliate_reward_tb that upserts one row at a time, clears the table or a single
 * id, and reads a row by id.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.AffiliateRewardTB

@Dao
interface AffiliateRewardDao {
	/**
	 * Takes one row; REPLACE overwrites a stored row with the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: AffiliateRewardTB)

	@Query("delete from affiliate_reward_tb")
	suspend fun deleteAll(): Int

	/**
	 * Removes just the row with this id and returns the count deleted.
	 */
	@Query("delete from affiliate_reward_tb where id = :id")
	suspend fun deleteAll(id: Int): Int

	@Query("select * from affiliate_reward_tb where id=:id")
	suspend fun getOneById(id: Int): AffiliateRewardTB
}
