package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.SyncCourseTB

/**
 * The ids given to markAsSynced are sync_course id values.
 */
@Dao
interface SyncCourseDao : MarkAsSyncedByIds {
    @Query("DELETE FROM sync_course")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_course")
    suspend fun getAllObjects(): Array<SyncCourseTB>

    @Query("SELECT * FROM sync_course WHERE id = :id")
    suspend fun getOneById(id: Int): SyncCourseTB?

    @Query("SELECT * FROM sync_course WHERE is_selected = 1")
    suspend fun getSelected(): SyncCourseTB?

    @Query("SELECT * FROM sync_course ORDER BY created_at DESC LIMIT :pageSize OFFSET :offset")
    suspend fun getSelectedListByPage(offset: Int, pageSize: Int): List<SyncCourseTB>

    /**
     * Rows still waiting to be sent have is_synced = 0.
     */
    @Query("SELECT * FROM sync_course where is_synced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncCourseTB>

    /**
     * REPLACE writes the incoming is_synced and is_selected values over the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncCourseTB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SyncCourseTB)

    @Query("UPDATE sync_course SET is_synced = 1 where id in(:ids)")
    override suspend fun markAsSynced(ids: List<Int>): Int

    /**
     * Flags every row, whether or not it was part of the last batch sent.
     */
    @Query("UPDATE sync_course SET is_synced = 1")
    suspend fun markEveryThingAsSynced(): Int

    /**
     * Clears the selection on every row. Call this before selectCourse so that getSelected finds a
     * single row.
     */
    @Query("UPDATE sync_course SET is_selected = 0")
    suspend fun unSelectAll(): Int

    /**
     * Sets is_selected and updated_at on one row without clearing the others, and returns 0 when
     * the id has no row.
     */
    @Query("UPDATE sync_course SET is_selected = 1,updated_at = :updateTime where id = :id")
    suspend fun selectCourse(id: Int, updateTime: Long): Int
}
