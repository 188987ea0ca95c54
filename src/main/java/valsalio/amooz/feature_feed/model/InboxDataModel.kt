package valsalio.amooz.feature_feed.model

/**
 * Every field except isSeen is nullable, so readers must handle missing values.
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
    val isSeen: Boolean,
)
