/*
 * Maps cached table rows to request models, copying id and version as checksum; a null list gives
 * null, a null id throws.
 */
package valsalio.amooz.dataprovider.mapper

import valsalio.amooz.dataprovider_api.model.ShopRequestBaseModel
import valsalio.amooz.dataprovider_api.model.tb.BaseCashTable

fun List<BaseCashTable>?.toShopRequestBaseModel(): List<ShopRequestBaseModel>? = this?.map {
    ShopRequestBaseModel(
        id = it.id!!,
        checksum = it.version
    )
}
