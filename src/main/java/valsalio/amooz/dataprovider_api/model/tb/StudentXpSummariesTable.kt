/*
 * Record over BaseCashTable; token may be null, while data_val is non-null and required.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class StudentXpSummariesTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
) : BaseCashTable()
