/*
 * Holds the purchasable bundle list and shop metadata. Both are null unless supplied.
 */
package valsalio.amooz.feature_shop.model.store

import kotlinx.collections.immutable.ImmutableList

data class StoreModel(
    val purchasableBundle: ImmutableList<PurchasableBundleModel>? = null,
    val metaData: ShopMetaDataModel? = null
)
