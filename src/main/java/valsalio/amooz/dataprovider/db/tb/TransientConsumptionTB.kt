/*
 * Defines the Room entity for the transient_consumption_tb table and turns its rows, one or a
 * list, into TransientConsumptionTable models with the same six field values.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.PrimaryKey
import androidx.room.Entity
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable
import valsalio.amooz.dataprovider_api.model.tb.TransientConsumptionTable

/**
 * Only data_val lacks a default, so every construction must pass it; the rest default to null,
 * zero or -1.
 */
@Entity(tableName = "transient_consumption_tb")
data class TransientConsumptionTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,

    override var version : Long = 0L,

    override var exp: Long = 0L,

    override var token: String? = null,

    override var data_val: String,

    override var created_at: Long? = -1,

) : BaseCashTable()

fun List<TransientConsumptionTB>.toTransientConsumptionTable() : List<TransientConsumptionTable> = map { it.toTransientConsumptionTable() }

fun TransientConsumptionTB.toTransientConsumptionTable() : TransientConsumptionTable {
    return TransientConsumptionTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at
    )
}
