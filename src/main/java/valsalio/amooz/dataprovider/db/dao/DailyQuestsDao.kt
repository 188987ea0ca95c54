/*
 * Room DAO for daily_quests_tb with bulk upsert, full or selective deletion, and reads of every
 * row as an array or a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.DailyQuestsTB

@Dao
interface DailyQuestsDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<DailyQuestsTB>)

	@Query("delete from daily_quests_tb")
	suspend fun deleteAll(): Int

	/**
	 * Keeps only the listed ids. With rows 1, 2 and 3 stored and ids [2, 3], row 1 is removed. An
	 * empty ids list deletes every row, because NOT IN over an empty list is true.
	 */
	@Query("delete from daily_quests_tb where id not in(:ids)")
	suspend fun deleteAllExcept(ids: List<Int>): Int


	@Query("select * from daily_quests_tb")
	suspend fun getAllObjects(): Array<DailyQuestsTB>


	@Query("select * from daily_quests_tb")
	fun getAllObjectsFlow(): Flow<List<DailyQuestsTB>>
}
