/*
 * Pairs a channel with an optional label and mutable active flag.
 */
package valsalio.amooz.feature_settings.model.notifications

data class NotificationOptions(val item: String? = null, var active: Boolean = true, val type: NotificationOption)
