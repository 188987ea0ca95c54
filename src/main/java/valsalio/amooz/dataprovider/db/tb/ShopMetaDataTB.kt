/*
 * Room entity for the shop_metadata_tb table, whose columns override BaseCashTable's members.
 */
package valsalio.amooz.dataprovider.db.tb

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

/**
 * Room assigns the key on insert while id is null; data_val must always be supplied, and
 * created_at starts at -1.
 */
@Entity(tableName = "shop_metadata_tb")
data class ShopMetaDataTB(
    @PrimaryKey(autoGenerate = true)
    override var id: Int? = null,
    override var version: Long = 0L,
    override var exp: Long = 0L,
    override var token: String? = null,
    override var data_val: String,
    override var created_at: Long? = -1L,
): BaseCashTable()
