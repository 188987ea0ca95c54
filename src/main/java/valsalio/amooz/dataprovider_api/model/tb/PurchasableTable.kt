/*
 * Holds a purchasable row; id and token default to null, and copy() can replace any property.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class PurchasableTable(
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
