/*
 * Lists the kinds of notification a settings row can represent.
 */
package valsalio.amooz.feature_settings.model.notifications

enum class NotificationType {
    STREAK, CONVERSATION
}
