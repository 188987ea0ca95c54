/*
 * Row shape for pending verification entries; data class equality and hashCode compare all six
 * constructor properties.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class PendingVerificationTable(
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
