/*
 * Pairs an optional bundle ID with a nullable list of analyzed containers.
 */
package valsalio.amooz.feature_shop_domain.model.analyzedStore

data class AnalyzedPurchasableBundleEntity(
    val purchasableBundleID: Int?=null,
    val containers: List<AnalyzedContainerEntity>?,
)
