/*
 * Session progress in sync_session_tb, looked up by session_id, with an isSynced flag cycled by
 * getUnSyncedObjects and the mark methods. By-id reads sort by update_at descending, and the
 * inserts return SQLite row ids.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncSessionTB

@Dao
interface SyncSessionDao :MarkAsSyncedByIds{
    @Query("DELETE FROM sync_session_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_session_tb")
    suspend fun getAllObjects(): Array<SyncSessionTB>

    @Query("SELECT * FROM sync_session_tb")
    fun getAllObjectsFlow(): Flow<List<SyncSessionTB>>

    @Query("SELECT * FROM sync_session_tb where session_id IN(:ids) ORDER BY update_at DESC")
    suspend fun getListById(ids: List<Int>): Array<SyncSessionTB>

    /**
     * Emits the matched rows newest first on every change to the table.
     */
    @Query("SELECT * FROM sync_session_tb where session_id IN(:ids) ORDER BY update_at DESC")
    fun getListByIdFlow(     ids: List<Int>): Flow<List<SyncSessionTB>>

    /**
     * If several rows share a session_id, the ORDER BY makes this return the one with the newest
     * update_at.
     */
    @Query("SELECT * FROM sync_session_tb WHERE session_id = :id ORDER BY update_at DESC")
    suspend fun getOneById(id: Int): SyncSessionTB?

    @Query("Select count(*) from sync_session_tb where passed_times > 0")
    fun getPassedSessionsCount(): Int

    @Query("SELECT * FROM sync_session_tb where isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncSessionTB>

    /**
     * Returns one row id per item, in the order of list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncSessionTB>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SyncSessionTB): Long

    @Query("UPDATE sync_session_tb SET isSynced = 1 where session_id in(:ids)")
    override suspend fun markAsSynced(ids: List<Int>): Int

    @Query("UPDATE sync_session_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
