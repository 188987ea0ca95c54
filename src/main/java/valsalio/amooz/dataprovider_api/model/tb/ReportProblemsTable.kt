/*
 * Report-problems row with BaseCashTable's fields; as a data class, its equality compares all six
 * constructor properties.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class ReportProblemsTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
) : BaseCashTable()
