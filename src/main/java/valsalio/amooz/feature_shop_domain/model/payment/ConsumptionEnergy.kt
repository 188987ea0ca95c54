/*
 * Pairs two non-null Int values; data-class equality compares both.
 */
package valsalio.amooz.feature_shop_domain.model.payment

data class ConsumptionEnergy(
    val amount: Int,
    val purchasable: Int,
)
