package valsalio.amooz.grayLog.db.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows start unsynced, and id stays null until Room assigns it on insert.
 */
@Entity
data class LoggerTB(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var isSynced: Boolean = false,
    var logDate: Long?,
    var content: String?,
)
