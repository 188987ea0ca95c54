/*
 * Immutable shop settings record whose two fields are non-nullable and required at construction.
 */
package valsalio.amooz.feature_shop_domain.model

data class ShopMetaDataEntity(
    val id: Int,
    val gemExchangeValue: Int,
)
