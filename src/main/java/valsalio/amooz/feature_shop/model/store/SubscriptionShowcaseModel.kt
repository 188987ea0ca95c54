/*
 * Pairs showcased features with purchasable products. Both lists are required and non-null.
 */
package valsalio.amooz.feature_shop.model.store

data class SubscriptionShowcaseModel(
    val featureShowcaseModels: List<FeatureShowcaseModel>,
    val products: List<PurchaseAblesModel>
)
