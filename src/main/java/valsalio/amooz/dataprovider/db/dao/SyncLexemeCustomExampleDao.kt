/*
 * Custom examples in sync_lexeme_custom_example_tb, identified by the pair lexeme_id and
 * mediacast_id rather than by one id, each with an isSynced flag. Unsynced rows are read with
 * getUnSyncedObjects, then flagged per pair with markAsSynced or all at once with
 * markEveryThingAsSynced.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncLexemeCustomExampleTB

@Dao
interface SyncLexemeCustomExampleDao {
    @Query("DELETE FROM sync_lexeme_custom_example_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_lexeme_custom_example_tb")
    suspend fun getAllObjects(): Array<SyncLexemeCustomExampleTB>

    @Query("SELECT * FROM sync_lexeme_custom_example_tb")
    fun getAllObjectsFlow(): Flow<List<SyncLexemeCustomExampleTB>>

    /**
     * All examples for one lexeme, across every mediacast_id.
     */
    @Query("SELECT * FROM sync_lexeme_custom_example_tb where lexeme_id = :lexemeId")
    suspend fun getListByLexemeId(lexemeId: Int): Array<SyncLexemeCustomExampleTB>

    /**
     * Both lexeme_id and mediacast_id must match; returns null when no row has that pair.
     */
    @Query("SELECT * FROM sync_lexeme_custom_example_tb WHERE lexeme_id = :lexemeId and mediacast_id = :mediacast")
    suspend fun getOneBy(lexemeId: Int, mediacast: Int): SyncLexemeCustomExampleTB?

    @Query("SELECT * FROM sync_lexeme_custom_example_tb where isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncLexemeCustomExampleTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncLexemeCustomExampleTB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncLexemeCustomExampleTB)

    /**
     * Returns the number of rows matching the pair, or 0 when none match, so a caller can tell
     * that the example is missing.
     */
    @Query("UPDATE sync_lexeme_custom_example_tb SET isSynced = 1 WHERE lexeme_id = :lexemeId and mediacast_id = :mediacast")
    suspend fun markAsSynced(lexemeId: Int, mediacast: Int): Int

    @Query("UPDATE sync_lexeme_custom_example_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
