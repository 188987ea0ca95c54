/*
 * Describes one notification settings row: its type, texts, visibility, and per-channel options.
 */
package valsalio.amooz.feature_settings.model.notifications

data class CheckRowModel(
    val type: NotificationType = NotificationType.STREAK,
    val title: String,
    val groupName: String,
    val description: String,
    val display: Boolean = false,
    val options: List<NotificationOptions> = emptyList()
)
