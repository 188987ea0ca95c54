/*
 * Rating row that adds updated_at, a nullable String, which as a constructor property takes part
 * in equals, hashCode and copy.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class RatingTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1,
    var updated_at: String? = null,
) : BaseCashTable()
