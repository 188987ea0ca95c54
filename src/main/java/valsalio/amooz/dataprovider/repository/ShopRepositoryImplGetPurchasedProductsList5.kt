/*
 * Returns the purchased_products list from ShopData directly, leaving null and empty lists for
 * callers to handle.
 */
package valsalio.amooz.dataprovider.repository

import valsalio.amooz.dataprovider_api.model.BaseModel
import valsalio.amooz.dataprovider_api.model.ShopData

internal suspend fun purchasedProductsListOf(data: ShopData): List<BaseModel>? =
    data.purchased_products
