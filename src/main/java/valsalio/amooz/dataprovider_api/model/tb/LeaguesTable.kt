/*
 * Same BaseCashTable row shape for leagues data; callers must pass data_val, while id and token
 * default to null.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class LeaguesTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
