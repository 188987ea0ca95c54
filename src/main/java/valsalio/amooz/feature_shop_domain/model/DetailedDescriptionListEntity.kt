/*
 * Value of three optional strings, all defaulting to null, so any subset can be supplied.
 */
package valsalio.amooz.feature_shop_domain.model

data class DetailedDescriptionListEntity(
    val subtitle: String? = null,
    val thumbnail: String? = null,
    val title: String? = null
)
