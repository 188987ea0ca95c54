/*
 * Mediacast state in sync_mediacast_tb by id, with an isSynced flag. Inserts store the flag they
 * are given, getUnSyncedObjects returns rows at 0, and markAsSynced, implementing
 * MarkAsSyncedByIds, or markEveryThingAsSynced set it to 1. Reads come whole, by id set or by
 * single id, either once or as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncMediacastTB

@Dao
interface SyncMediacastDao : MarkAsSyncedByIds {
    @Query("DELETE FROM sync_mediacast_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_mediacast_tb")
    suspend fun getAllObjects(): Array<SyncMediacastTB>

    @Query("SELECT * FROM sync_mediacast_tb")
    fun getAllObjectsFlow(): Flow<List<SyncMediacastTB>>

    /**
     * Ids without a row are skipped, and an empty list returns nothing.
     */
    @Query("SELECT * FROM sync_mediacast_tb WHERE id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<SyncMediacastTB>

    @Query("SELECT * FROM sync_mediacast_tb WHERE id IN(:ids)")
    fun getListByIdFlow(ids: List<Int>): Flow<List<SyncMediacastTB>>

    @Query("SELECT * FROM sync_mediacast_tb where id = :id")
    suspend fun getOneById(id: Int): SyncMediacastTB?

    @Query("SELECT * FROM sync_mediacast_tb where isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncMediacastTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncMediacastTB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncMediacastTB)

    @Query("UPDATE sync_mediacast_tb SET isSynced = 1 where id in(:ids)")
    override suspend fun markAsSynced(ids: List<Int>): Int

    /**
     * Takes no ids, so every row is flagged, including rows written after the last unsynced read.
     */
    @Query("UPDATE sync_mediacast_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
