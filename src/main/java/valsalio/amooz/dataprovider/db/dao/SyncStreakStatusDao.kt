/*
 * Room access to sync_streak_status_tb, treated as one row: read it, replace it, or clear the
 * table.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.SyncStreakStatusTB

@Dao
interface SyncStreakStatusDao {
    @Query("DELETE FROM sync_streak_status_tb")
    suspend fun deleteAll(): Int

    /**
     * Returns null on an empty table; with several rows, it returns the first one the cursor
     * yields.
     */
    @Query("SELECT * FROM sync_streak_status_tb")
    suspend fun getOne(): SyncStreakStatusTB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncStreakStatusTB)
}
