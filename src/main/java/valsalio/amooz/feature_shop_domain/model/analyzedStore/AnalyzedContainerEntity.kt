/*
 * Groups analyzed purchasables under an optional title, with isKnown defaulting to false.
 */
package valsalio.amooz.feature_shop_domain.model.analyzedStore

data class AnalyzedContainerEntity(
    val title:String?=null,
    val analyzedPurchaseAbles : List<AnalyzedPurchaseAblesEntity>?,
    val isKnown : Boolean = false,
)
