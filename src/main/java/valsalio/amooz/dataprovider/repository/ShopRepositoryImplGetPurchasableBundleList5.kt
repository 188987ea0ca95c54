/*
 * Exposes the purchasable_bundle list of a ShopData as is, so callers get that same list or null.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ShopData

internal suspend fun purchasableBundleListOf(data: ShopData): List<BaseModel>? =
    data.purchasable_bundle
