/*
 * Record over BaseCashTable; id starts null and created_at starts at -1 unless set.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class StudentProfileDataTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
) : BaseCashTable()
