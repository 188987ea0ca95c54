/*
 * Record over BaseCashTable whose version and exp both default to 0 until assigned.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class StudentRelationshipStatusTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
) : BaseCashTable()
