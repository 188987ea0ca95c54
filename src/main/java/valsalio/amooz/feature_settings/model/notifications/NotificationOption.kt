/*
 * Lists the delivery channels that a notification option can target.
 */
package valsalio.amooz.feature_settings.model.notifications

enum class NotificationOption {
    NOTIFICATION, EMAIL, SMS
}
