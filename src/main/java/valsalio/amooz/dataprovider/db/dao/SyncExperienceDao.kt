package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncExperienceTB

/**
 * Rows are looked up by did and day together rather than by a single id.
 */
@Dao
interface SyncExperienceDao {
    @Query("DELETE FROM sync_experience")
    suspend fun deleteAll(): Int


    @Query("SELECT * FROM sync_experience")
    suspend fun getAllObjects(): Array<SyncExperienceTB>


    /**
     * Newest day first, and emitted again on every write.
     */
    @Query("SELECT * FROM sync_experience ORDER BY day DESC")
    fun getAllObjectsFlow(): Flow<List<SyncExperienceTB>>

    /**
     * Returns null when no row matches both did and day.
     */
    @Query("SELECT * FROM sync_experience where did = :did and day = :date")
    suspend fun getOneBy(did: Int, date: String): SyncExperienceTB?

    @Query("SELECT * FROM sync_experience where is_synced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncExperienceTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncExperienceTB>)

    /**
     * A replaced row also takes the incoming is_synced value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncExperienceTB)

    /**
     * Returns 0 when no row matches the did and day pair.
     */
    @Query("UPDATE sync_experience SET is_synced = 1 where did = :did and day = :date")
    suspend fun markAsSynced(did: Int, date: String): Int

    @Query("UPDATE sync_experience SET is_synced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
