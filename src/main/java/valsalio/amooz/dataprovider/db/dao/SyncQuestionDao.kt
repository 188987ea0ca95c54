/*
 * Question state in sync_question_tb, looked up by question_id, with an isSynced flag that
 * getUnSyncedObjects reads at 0 and the two mark methods set to 1.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.SyncQuestionsTB

@Dao
interface SyncQuestionDao : MarkAsSyncedByIds {
    @Query("DELETE FROM sync_question_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_question_tb")
    suspend fun getAllObjects(): Array<SyncQuestionsTB>

    @Query("SELECT * FROM sync_question_tb WHERE question_id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<SyncQuestionsTB>

    @Query("SELECT * FROM sync_question_tb where isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncQuestionsTB>

    /**
     * A replaced row takes the incoming isSynced, so reinserting can reset a synced row to 0.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncQuestionsTB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncQuestionsTB)

    /**
     * The count includes matched rows that were already synced and ignores ids with no row.
     */
    @Query("UPDATE sync_question_tb SET isSynced = 1 WHERE question_id IN(:ids)")
    override suspend fun markAsSynced(ids: List<Int>): Int

    @Query("UPDATE sync_question_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
