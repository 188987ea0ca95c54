package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Every field except isSynced is nullable; isSynced defaults to false.
 */
@Entity(tableName = "sync_lesson_tb")
data class SyncLessonTB(
    @PrimaryKey(autoGenerate = true)
    val lesson_id: Int?,
    val progress: Int?,
    val finishDate: String?,
    val update_at: Long?,
    val isSynced: Boolean = false,
    val did: Int?,
)
