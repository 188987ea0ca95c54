/*
 * Room DAO for friend_quest_message_tb that upserts one row, clears the table, and reads a row by
 * id either once or as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.FriendQuestMessageTB

@Dao
interface FriendQuestMessageDao {
	/**
	 * Takes a single row and replaces any row that has the same primary key.
	 */
	@Insert(onConflict = OnConflictStrategy.REPLACE)
	suspend fun insert(list: FriendQuestMessageTB)

	@Query("delete from friend_quest_message_tb")
	suspend fun deleteAll(): Int


	@Query("select * from friend_quest_message_tb where id = :id")
	suspend fun getOneById(id: Int): FriendQuestMessageTB

	/**
	 * Emits the row for this id again whenever friend_quest_message_tb changes.
	 */
	@Query("select * from friend_quest_message_tb where id = :id")
	fun getOneByIdFlow(id: Int): Flow<FriendQuestMessageTB>
}
