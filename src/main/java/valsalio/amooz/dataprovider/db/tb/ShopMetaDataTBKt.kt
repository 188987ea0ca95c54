/*
 * Maps a ShopMetaDataTB to the ShopMetaDataTable model by passing each of its six fields across
 * unchanged.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.ShopMetaDataTable

fun ShopMetaDataTB.toShopMetaDataTable(): ShopMetaDataTable {
    return ShopMetaDataTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at,
    )
}
