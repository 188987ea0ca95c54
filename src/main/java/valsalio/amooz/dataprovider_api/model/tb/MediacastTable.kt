/*
 * Holds one mediacast row by overriding six BaseCashTable properties; only data_val has no
 * default.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class MediacastTable(
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
