package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity

/**
 * Unlike the cache tables, this has no version, expiry or token columns.
 */
@Entity(tableName = LEXEME_TABLE)
data class LexemeTB(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    val type: String,
    val text: String
)
