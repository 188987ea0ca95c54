/*
 * Lesson progress in sync_lesson_tb, looked up by lesson_id, with an isSynced flag. Rows at 0 come
 * back from getUnSyncedObjects until markAsSynced, implementing MarkAsSyncedByIds, or
 * markEveryThingAsSynced flips them to 1. Reads cover all rows, an id set, or one lesson, either
 * once or as a Flow.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import valsalio.amooz.dataprovider.db.tb.SyncLessonTB

@Dao
interface SyncLessonDao : MarkAsSyncedByIds {
    @Query("DELETE FROM sync_lesson_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_lesson_tb")
    suspend fun getAllObjects(): Array<SyncLessonTB>

    /**
     * Sorted by ascending update_at, so the lesson updated longest ago comes first; re-emits after
     * each write.
     */
    @Query("SELECT * FROM sync_lesson_tb ORDER BY update_at")
    fun getAllObjectsFlow(): Flow<List<SyncLessonTB>>

    @Query("SELECT * FROM sync_lesson_tb WHERE lesson_id IN(:ids)")
    suspend fun getListById(ids: List<Int>): Array<SyncLessonTB>

    @Query("SELECT * FROM sync_lesson_tb WHERE lesson_id IN(:ids)")
    fun getListByIdFlow(ids: List<Int>): Flow<List<SyncLessonTB>>

    @Query("SELECT * FROM sync_lesson_tb WHERE lesson_id = :id")
    suspend fun getOneById(id: Int): SyncLessonTB?

    @Query("SELECT * FROM sync_lesson_tb WHERE isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncLessonTB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncLessonTB>)

    /**
     * Single-row form of the insert. REPLACE overwrites the stored isSynced with the incoming
     * value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: SyncLessonTB)

    @Query("UPDATE sync_lesson_tb SET isSynced = 1 where lesson_id in(:ids)")
    override suspend fun markAsSynced(ids: List<Int>): Int

    @Query("UPDATE sync_lesson_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int
}
