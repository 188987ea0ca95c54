/*
 * Pairs a nullable id with a nullable minutes count, and neither has a default.
 */
package valsalio.amooz.feature_shop.model.store

data class TransientRemainingTime(
    val id: Int?,
    val minutes: Int?
)
