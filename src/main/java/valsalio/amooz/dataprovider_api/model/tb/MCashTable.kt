/*
 * BaseCashTable row with id, version, exp, token and created_at defaulted, so construction needs
 * only data_val.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class MCashTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
