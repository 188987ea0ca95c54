/*
 * Room entity for table student_attributes_tb with the BaseCashTable fields. Only data_val must be
 * supplied, and a null id leaves key generation to Room.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

@Entity(tableName = "student_attributes_tb")
data class StudentAttributesTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
) : BaseCashTable()
