/*
 * Ties optional styling attributes to from and to integers; visibility defaults to null when
 * omitted.
 */
package valsalio.amooz.feature_tips_domain.model

data class StylingEntity(
    val from: Int,
    val to: Int,
    val attributes: StylingAttributesEntity?,
    val visibility: Boolean? = null,
)
