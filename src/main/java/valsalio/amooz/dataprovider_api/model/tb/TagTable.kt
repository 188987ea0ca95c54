/*
 * Room entity for table tb_tag filling BaseCashTable's fields; only data_val has no default, and
 * updated_at is a String while created_at is a Long.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_tag")
data class TagTable(
    @PrimaryKey()
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,

    var updated_at: String? = null,
) : BaseCashTable()
