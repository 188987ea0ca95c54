/*
 * Tracks courses in sync_course_tb with two flags: isSynced for upload and currentCourse for the
 * chosen course. getUnSyncedObjects lists rows at isSynced = 0 until markAsSynced or
 * markEveryThingAsSynced set them to 1. Changing the chosen course takes unSelectAll followed by
 * selectCourse. selectCourse also stamps last_study_date, so the course moves to the front of
 * getSelectedListByPage.
 */
package valsalio.amooz.dataprovider.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import valsalio.amooz.dataprovider.db.tb.SyncCourseTB

@Dao
interface SyncCourseDao : MarkAsSyncedByIds {
    @Query("DELETE FROM sync_course_tb")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM sync_course_tb")
    suspend fun getAllObjects(): Array<SyncCourseTB>

    /**
     * Looks up by course_id and returns null when the course has no row.
     */
    @Query("SELECT * FROM sync_course_tb WHERE course_id = :id")
    suspend fun getOneById(id: Int): SyncCourseTB?

    @Query("SELECT * FROM sync_course_tb WHERE currentCourse = 1")
    suspend fun getSelected(): SyncCourseTB?

    @Query("SELECT * FROM sync_course_tb ORDER BY last_study_date DESC LIMIT :pageSize OFFSET :offset")
    suspend fun getSelectedListByPage(offset: Int, pageSize: Int): List<SyncCourseTB>

    @Query("SELECT * FROM sync_course_tb where isSynced = 0")
    suspend fun getUnSyncedObjects(): Array<SyncCourseTB>

    /**
     * REPLACE writes the incoming is_synced and currentCourse values over the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<SyncCourseTB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SyncCourseTB)

    /**
     * Matches on course_id, and the count excludes ids with no row.
     */
    @Query("UPDATE sync_course_tb SET isSynced = 1 where course_id in(:ids)")
    override suspend fun markAsSynced(ids: List<Int>): Int

    @Query("UPDATE sync_course_tb SET isSynced = 1")
    suspend fun markEveryThingAsSynced(): Int

    /**
     * Run this before selectCourse so that getSelected, which returns the first row with
     * currentCourse = 1, finds only the new course.
     */
    @Query("UPDATE sync_course_tb SET currentCourse = 0")
    suspend fun unSelectAll(): Int

    /**
     * Sets currentCourse and updated_at on one row without clearing the others, and returns 0 when
     * the id has no row.
     */
    @Query("UPDATE sync_course_tb SET currentCourse = 1,last_study_date = :updateTime where course_id = :id")
    suspend fun selectCourse(id: Int, updateTime: Long): Int
}
