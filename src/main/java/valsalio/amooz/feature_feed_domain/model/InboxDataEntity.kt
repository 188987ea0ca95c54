/*
 * Holds one inbox conversation's details; every field is nullable, and timeAgo defaults to null
 * when omitted.
 */
package valsalio.amooz.feature_feed_domain.model

data class InboxDataEntity(
    val contactId: Int?,
    val title: String?,
    val id: Int?,
    val lastMessageAt: String?,
    val timeAgo: String? = null,
    val sourceId: String?,
    val summary: String?,
    val type: InboxTypeEntity?,
    val unread: Int?,
)
