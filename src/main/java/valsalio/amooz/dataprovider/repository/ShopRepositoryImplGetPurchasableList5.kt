/*
 * Passes through the purchasables list of a ShopData with no filtering, copying or null handling.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ShopData

internal suspend fun purchasableListOf(data: ShopData): List<BaseModel>? =
    data.purchasables
