/*
 * Shop contents as four nullable lists of BaseModel plus one nullable metadata item.
 */
package valsalio.amooz.dataprovider_api.model

data class ShopData(
    val discounts: List<BaseModel>?,
    val purchased_products: List<BaseModel>?,
    val purchasable_bundle: List<BaseModel>?,
    val purchasables: List<BaseModel>?,
    val shop_meta_data: BaseModel?,
)
