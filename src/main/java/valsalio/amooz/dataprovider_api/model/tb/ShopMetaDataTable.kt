/*
 * Room entity for shop metadata; new rows get version and exp 0, created_at -1, unless given.
 */
package valsalio.amooz.dataprovider_api.model.tb

import androidx.room.Entity

@Entity
data class ShopMetaDataTable(
    override var id: Int? = null,
    override var version: Long = 0,
    override var exp: Long = 0,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L
): BaseCashTable()
