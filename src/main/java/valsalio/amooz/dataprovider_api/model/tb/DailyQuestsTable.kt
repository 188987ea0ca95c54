/*
 * A BaseCashTable row type that overrides its columns; only data_val lacks a default, so callers
 * must pass it.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class DailyQuestsTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1
) : BaseCashTable()
