/*
 * Holds a bundle's nullable ID and its nullable list of containers.
 */
package valsalio.amooz.feature_shop_domain.model

data class PurchasableBundleEntity(
    val purchasableBundleID: Int?,
    val containers: List<ContainerEntity>?,
)
