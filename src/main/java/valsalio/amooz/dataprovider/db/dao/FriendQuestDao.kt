/*
 * Room DAO for friend_quest_tb that upserts lists, deletes all rows or all but given ids, and
 * reads the newest row or every row.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.FriendQuestTB

@Dao
interface FriendQuestDao {
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: List<FriendQuestTB>)

	@Query("delete from friend_quest_tb")
	suspend fun deleteAll(): Int

	/**
	 * Deletes each row whose id is not listed. An empty ids list clears the whole table.
	 */
	@Query("delete from friend_quest_tb where id not in(:ids)")
	suspend fun deleteAllExcept(ids: List<Int>): Int


	/**
	 * Returns the row with the highest id, or null when the table is empty.
	 */
	@Query("select * from friend_quest_tb order by id desc limit 1")
	suspend fun getLastObject(): FriendQuestTB?

	@Query("select * from friend_quest_tb order by id desc limit 1")
	fun getLastObjectFlow(): Flow<FriendQuestTB>

	/**
	 * Every row, in no set order.
	 */
	@Query("select * from friend_quest_tb")
	suspend fun getAllObjects(): Array<FriendQuestTB>
}
