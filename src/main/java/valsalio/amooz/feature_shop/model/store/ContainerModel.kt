/*
 * Groups an optional title with an optional immutable list of purchasable items; isKnown defaults
 * to false.
 */
package valsalio.amooz.feature_shop.model.store

import kotlinx.collections.immutable.ImmutableList

data class ContainerModel(
    val title: String?,
    val purchaseAbles: ImmutableList<PurchaseAblesModel>?,
    val isKnown:Boolean = false
)
