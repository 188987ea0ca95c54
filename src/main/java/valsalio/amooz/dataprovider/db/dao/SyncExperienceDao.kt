package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncExperienceTB

/**
 * Rows are looked up by did and date together rather than by a single id.
 */
@Dao
interface SyncExperienceDao {
    @Query("DELETE FROM sync_experience_tb")
    suspend fun deleteAll(): Int


    @Query("SELECT * FROM sync_experience_tb")
    suspend fun getAllObjects(): Array<SyncExperienceTB>


    /**
     * Newest date first, and emitted again on every write.
     */
    @Query("SELECT * FROM sync_experience_tb ORDER BY date DESC")
    fun getAllObjectsFlow(): Flow<List<SyncExperienceTB>>

    /**
     * Returns null when no row matches both did and date.
     */
    @Query("SELECT * FROM sync_experience_tb where did = :did and date = :date")
    suspend fun getOneBy(did: Int, date: String): SyncExperienceTB?

    @Query("SELECT * FROM sync_experience_tb where isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncExperienceTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncExperienceTB>)

    /**
     * A replaced row also takes the incoming is_synced value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncExperienceTB)

    /**
     * Returns 0 when no row matches the did and date pair.
     */
    @Query("UPDATE sync_experience_tb SET isSynced = 1 where did = :did and date = :date")
    suspend fun markAsSynced(did: Int, date: String): Int

    @Query("UPDATE sync_experience_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
