/*
 * Pairs an optional InboxDataModel with an optional integer id; either may be null.
 */
package valsalio.amooz.feature_feed.model

data class InboxModel(
    val data: InboxDataModel?,
    val id: Int?,
)
