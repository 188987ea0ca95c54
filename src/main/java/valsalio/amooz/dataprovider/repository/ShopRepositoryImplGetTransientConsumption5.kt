/*
 * Reads purchased_products from a TransientData rather than a ShopData, and returns that list or
 * null untouched.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.TransientData
import valsalio.amooz.dataprovider_api.model.BaseModel

internal suspend fun transientConsumptionListOf(data: TransientData): List<BaseModel>? =
    data.purchased_products
