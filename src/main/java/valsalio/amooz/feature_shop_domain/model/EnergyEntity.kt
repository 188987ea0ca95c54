/*
 * Pairs a PurchaseProductEntity with a PurchaseAblesEntity; both are required arguments and either
 * may be null.
 */
package valsalio.amooz.feature_shop_domain.model

data class EnergyEntity(
    val userEnergy: PurchaseProductEntity?,
    val energy: PurchaseAblesEntity?
)
