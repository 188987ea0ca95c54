/*
 * Carries a single nullable link string for an inbox item.
 */
package valsalio.amooz.feature_feed_domain.model

data class InboxExternalLinkEntity(
    val link: String?,
)
