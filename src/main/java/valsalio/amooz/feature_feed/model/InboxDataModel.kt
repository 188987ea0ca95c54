package valsalio.amooz.feature_feed.model

/**
 * Every field except unread is nullable, so readers must handle missing values.
 */
data class InboxDataModel(
    val contactId: Int?,
    val title: String?,
    val id: Int?,
    val lastMessageAt: String?,
    val timeAgo: String?,
    val sourceId: String?,
    val summary: String?,
    val type: InboxTypeModel?,
    val unread: Boolean,
)
