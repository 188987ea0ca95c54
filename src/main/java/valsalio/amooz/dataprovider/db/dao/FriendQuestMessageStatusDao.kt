/*
 * Room DAO for friend_quest_message_status_tb that upserts a single row, clears the table, and
 * reads one row by id directly or as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageStatusTB

@Dao
interface FriendQuestMessageStatusDao {
	/**
	 * A row with an existing primary key overwrites the stored one.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: FriendQuestMessageStatusTB)

	@Query("delete from friend_quest_message_status_tb")
	suspend fun deleteAll(): Int


	@Query("select * from friend_quest_message_status_tb where id = :id")
	suspend fun getOneById(id: Int): FriendQuestMessageStatusTB

	/**
	 * The Flow re-runs on any write to friend_quest_message_status_tb, not only writes to this id.
	 */
	@Query("select * from friend_quest_message_status_tb where id = :id")
	fun getOneByIdFlow(id: Int): Flow<FriendQuestMessageStatusTB>
}
