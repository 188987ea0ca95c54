/*
 * Row type overriding every BaseCashTable field; only data_val lacks a default, and created_at
 * starts at -1.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class LeaderboardTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
