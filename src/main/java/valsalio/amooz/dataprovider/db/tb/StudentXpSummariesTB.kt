/*
 * Room entity that caches student XP summary data in the table student_xp_summaries_tb, using the
 * shared BaseCashTable columns.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Room assigns the id on insert when it is null, data_val must always be supplied, and created_at
 * defaults to -1.
 */
@Entity(tableName = "student_xp_summaries_tb")
data class StudentXpSummariesTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1
) : BaseCashTable()
