package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Same fields as the challenge rows; data_val is the only required argument.
 */
data class CourseTB(
    override var id : Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val : String,
    override var created_at: Long? = -1
) : BaseCashTable()
