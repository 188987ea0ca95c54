/*
 * Priority levels mapped to notification priority and channel importance.
 */
package valsalio.amooz.core.service

enum class NotificationPriority {
    Default,
    Low,
    High
}
