/*
 * Immutable value holding an optional list of integers and a title that defaults to null.
 */
package valsalio.amooz.feature_shop_domain.model

data class ContainerEntity(
    val purchaseAbles: List<Int>?,
    val title: String? = null
)
