/*
 * Top level of the analyzed store, holding a list of analyzed bundles and the shop metadata, both
 * defaulting to null.
 */
package valsalio.amooz.feature_shop_domain.model.analyzedStore

import valsalio.amooz.feature_shop_domain.model.ShopMetaDataEntity

data class AnalyzedStoreEntity(
    val purchasableBundle: List<AnalyzedPurchasableBundleEntity>? = null,
    val metaData: ShopMetaDataEntity? = null
)
