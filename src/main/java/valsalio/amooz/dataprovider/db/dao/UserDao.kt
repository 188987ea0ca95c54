/*
 * Room DAO for user_tb keyed by id: reads once or as a Flow, insert-or-replace, and in-place
 * updates of the full row or only created_at.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.UserTB

@Dao
interface UserDao {
    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(users: UserTB)

    @Query("DELETE FROM user_tb")
    suspend fun deleteAll(): Int

    /**
     * Returns null when no id matches; the Flow form below emits null then and re-emits on each
     * user_tb change.
     */
    @Query("SELECT * from user_tb where id = :id LIMIT 1")
    suspend fun getOneById(id: Int): UserTB?

    @Query("SELECT * from user_tb where id = :id LIMIT 1")
    fun getOneByIdFlow(id: Int): Flow<UserTB?>

    /**
     * Returns the updated-row count; 0 means no such id.
     */
    @Query("UPDATE user_tb set created_at = :created_at, userId = :userId, version = :version, data_val = :data_val where id =:id")
    suspend fun updateObj(
        id: Int,
        userId: Int,
        created_at: Long,
        version: Long,
        data_val: String,
    ): Int

    @Query("UPDATE user_tb set created_at = :created_at where id =:id")
    suspend fun updateObj(
        id: Int,
        created_at: Long,
    ): Int
}
