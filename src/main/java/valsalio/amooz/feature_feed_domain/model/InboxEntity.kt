/*
 * Wraps an inbox entry's nullable detail record together with its own nullable id.
 */
package valsalio.amooz.feature_feed_domain.model

data class InboxEntity(
    val data: InboxDataEntity?,
    val id: Int?
)
