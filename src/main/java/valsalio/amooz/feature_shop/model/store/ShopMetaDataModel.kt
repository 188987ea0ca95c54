/*
 * Holds two non-null Ints, an id and gemExchangeValue, with no logic.
 */
package valsalio.amooz.feature_shop.model.store

data class ShopMetaDataModel(
    val id: Int,
    val gemExchangeValue: Int
)
