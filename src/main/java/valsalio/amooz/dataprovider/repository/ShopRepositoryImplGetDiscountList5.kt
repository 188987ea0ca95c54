/*
 * Reads the discounts list straight off a ShopData object and returns it unchanged, null included.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ShopData

internal suspend fun discountListOf(data: ShopData): List<BaseModel>? =
    data.discounts
