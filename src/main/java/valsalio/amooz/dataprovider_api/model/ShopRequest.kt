/*
 * Lists shop items by id and checksum for each category; every list defaults to null, so any
 * category can be left out when constructing it.
 */
package valsalio.amooz.dataprovider_api.model

data class ShopRequest(
    val discounts: List<ShopRequestBaseModel>? = null,
    val purchased_products: List<ShopRequestBaseModel>? = null,
    val purchasable_bundle: List<ShopRequestBaseModel>? = null,
    val purchasables: List<ShopRequestBaseModel>? = null,
)
