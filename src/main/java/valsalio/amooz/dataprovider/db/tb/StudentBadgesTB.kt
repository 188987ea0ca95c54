/*
 * Room entity that caches student badge data in the table student_badges_tb, with one row per
 * stored record and the shared BaseCashTable columns.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * A null id lets Room assign the key on insert, data_val has no default so each caller must supply
 * it, and created_at falls back to -1.
 */
@Entity(tableName = "student_badges_tb")
data class StudentBadgesTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1
) : BaseCashTable()
