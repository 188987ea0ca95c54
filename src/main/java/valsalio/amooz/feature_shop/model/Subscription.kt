/*
 * Describes one subscription option by title and gem amount; its variation id may be null.
 */
package valsalio.amooz.feature_shop.model

data class Subscription(
    val variationId: Int?,
    val title: String,
    val gems: Int
)
