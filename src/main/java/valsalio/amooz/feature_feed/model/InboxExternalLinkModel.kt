/*
 * Holds one nullable link string, so readers must handle a missing link.
 */
package valsalio.amooz.feature_feed.model

data class InboxExternalLinkModel(
    val link: String?
)
