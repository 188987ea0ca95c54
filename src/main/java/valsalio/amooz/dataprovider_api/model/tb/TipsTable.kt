package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Callers must supply the id, since Room does not generate it here.
 */
@Entity(tableName = "tb_tips")
data class TipsTable(
    @PrimaryKey()
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1
) : BaseCashTable()
