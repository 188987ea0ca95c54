/*
 * BaseCashTable row for lesson data; all fields are mutable vars, and version and exp default to
 * zero.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class LessonTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
) : BaseCashTable()
