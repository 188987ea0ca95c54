/*
 * Lexeme state in sync_lexeme_tb, looked up by lexeme_id, with an isSynced flag. Both mark methods
 * here only touch rows still at 0, so their counts report rows actually flipped.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncLexemeTB

@Dao
interface SyncLexemeDao : MarkAsSyncedByIds {
    @Query("DELETE FROM sync_lexeme_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_lexeme_tb")
    suspend fun getAllObjects(): Array<SyncLexemeTB>

    @Query("SELECT * FROM sync_lexeme_tb")
    fun getAllObjectsFlow(): Flow<List<SyncLexemeTB>>

    @Query("SELECT * FROM sync_lexeme_tb WHERE lexeme_id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<SyncLexemeTB>

    @Query("SELECT * FROM sync_lexeme_tb WHERE lexeme_id IN(:ids)")
    fun getListByIdFlow(ids: List<Int>): Flow<List<SyncLexemeTB>>

    @Query("SELECT * FROM sync_lexeme_tb WHERE isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncLexemeTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncLexemeTB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncLexemeTB)

    /**
     * For ids [1, 2, 3] where 2 is already synced and 3 has no row, only row 1 changes and 1 is
     * returned.
     */
    @Query("UPDATE sync_lexeme_tb SET isSynced = 1 WHERE lexeme_id IN(:ids) AND isSynced = 0")
    override suspend fun markAsSynced(ids: List<Int>): Int

    /**
     * Returns how many rows were still unsynced, or 0 when all were already synced.
     */
    @Query("UPDATE sync_lexeme_tb SET isSynced = 1 WHERE isSynced = 0")
    suspend fun markEveryThingAsSynced(): Int
}
