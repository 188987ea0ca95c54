/*
 * Hands back the shop_meta_data model held by the given ShopData, or null when that property is
 * null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ShopData

internal suspend fun shopMetaDataOf(data: ShopData): BaseModel? = data.shop_meta_data
