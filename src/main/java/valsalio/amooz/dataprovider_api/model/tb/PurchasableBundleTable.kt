/*
 * Row model for purchasable bundles, where version and exp start at zero unless the caller passes
 * values.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class PurchasableBundleTable(
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
