/*
 * Room entity that caches student profile data in the table student_profile_data_tb, using the
 * shared BaseCashTable columns.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Room fills in a null id on insert, data_val must be passed explicitly, and created_at defaults
 * to -1.
 */
@Entity(tableName = "student_profile_data_tb")
data class StudentProfileDataTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1
) : BaseCashTable()
