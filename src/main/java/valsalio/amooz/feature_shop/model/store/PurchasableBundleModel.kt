/*
 * Pairs a nullable bundle ID with an optional immutable list of containers.
 */
package valsalio.amooz.feature_shop.model.store

import kotlinx.collections.immutable.ImmutableList

data class PurchasableBundleModel(
    val purchasableBundleID: Int?,
    val containers: ImmutableList<ContainerModel>?
)
