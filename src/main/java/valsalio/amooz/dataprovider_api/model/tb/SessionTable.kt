/*
 * Session row overriding BaseCashTable's six properties; callers must supply data_val, and
 * created_at defaults to -1.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class SessionTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
) : BaseCashTable()
