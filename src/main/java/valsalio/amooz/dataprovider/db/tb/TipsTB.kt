/*
 * Defines the Room entity for the tips_tb table and copies its rows, one or a list, field for
 * field into TipsTable models.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.model.tb.TipsTable

@Entity(tableName = "tips_tb")
data class TipsTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    override var version : Long = 0L,

    override var exp: Long = 0L,

    override var token: String? = null,

    override var data_val: String,

    override var created_at: Long? = -1,

) : BaseCashTable()

/**
 * Maps each row in order through the single-row converter, so an empty list yields an empty list.
 */
fun List<TipsTB>.toTipsTable() : List<TipsTable> = map { it.toTipsTable() }

fun TipsTB.toTipsTable() : TipsTable {
    return TipsTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at
    )
}
