/*
 * Holds a profile custom messages row; created_at is nullable yet defaults to -1 rather than null.
 */
package valsalio.amooz.dataprovider_api.model.tb

data class ProfileCustomMessagesTable (
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
