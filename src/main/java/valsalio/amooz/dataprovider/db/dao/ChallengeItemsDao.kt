/*
 * Room DAO for challenge_items_tb with bulk upsert, a full clear, and reads of every row as a live
 * Flow or as a single list.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.ChallengeItemsTB

@Dao
interface ChallengeItemsDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<ChallengeItemsTB>)

	@Query("delete from challenge_items_tb")
	suspend fun deleteAll(): Int


	@Query("select * from challenge_items_tb")
	fun getAllObjectsFlow(): Flow<List<ChallengeItemsTB>>

	/**
	 * Newest ids come first here, while getAllObjectsFlow leaves the row order unspecified.
	 */
	@Query("select * from challenge_items_tb order by id desc")
	suspend fun getAllObjects(): List<ChallengeItemsTB>
}
