/*
 * Cache row extending BaseCashTable, where data_val is the only required field and created_at
 * defaults to -1.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class TransientConsumptionTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
    ) : BaseCashTable()
