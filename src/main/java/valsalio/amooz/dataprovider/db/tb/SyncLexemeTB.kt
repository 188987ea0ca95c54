/*
 * Room entity holding one row of study data per lexeme, plus did and an isSynced flag that
 * defaults to false.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * With autoGenerate on a non-null Int key, Room treats a lexeme_id of 0 as unset and assigns a new
 * value on insert.
 */
@Entity(tableName = "sync_lexeme_tb")
data class SyncLexemeTB(
    @PrimaryKey(autoGenerate = true)
    val lexeme_id: Int,
    val easiness: Float?,
    val delay: Int?,
    val last_study_date: String?,
    val last_study_xp: Float?,
    val added_date: Long?,
    val state: String?,
    val comment: String?,
    val update_at: Long?,
    val did: Int,
    val isSynced: Boolean = false,
)
