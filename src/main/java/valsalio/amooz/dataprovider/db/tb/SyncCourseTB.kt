/*
 * Defines the Room entity for course sync rows: progress, finish and last study data per course,
 * with an isSynced flag that starts false.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * When course_id is null on insert, Room generates the key.
 */
@Entity(tableName = "sync_course_tb")
data class SyncCourseTB(
    @PrimaryKey(autoGenerate = true)
    val course_id: Int?,
    val currentCourse: Boolean?,
    val progress: Int?,
    val finishDate: String?,
    val last_study_date: Long?,
    val isSynced: Boolean = false,
    val did: Int?,
)
