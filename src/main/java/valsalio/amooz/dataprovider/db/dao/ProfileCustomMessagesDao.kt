/*
 * Room access to profile_custom_messages_tb: wipe the table, bulk-insert rows, and observe the
 * full contents as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.ProfileCustomMessagesTB

@Dao
interface ProfileCustomMessagesDao {
    @Query("DELETE FROM profile_custom_messages_tb")
    suspend fun deleteAll(): Int

    /**
     * Emits the current rows when collected and again after each write to the table.
     */
    @Query("SELECT * FROM profile_custom_messages_tb")
    fun getAllObjectsFlow(): Flow<List<ProfileCustomMessagesTB>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ProfileCustomMessagesTB>)
}
