/*
 * Holds per-user opt-in flags for conversation and streak messages by email, notification and SMS,
 * plus a daily XP goal and a timezone.
 */
package valsalio.amooz.common.model

data class AppSettingsModel(
    val conversation_email_opt_in: Boolean = false,
    val conversation_notification_opt_in: Boolean = false,
    val conversation_sms_opt_in: Boolean = false,
    val daily_goal_xp: String? = null,
    val streak_email_opt_in: Boolean = false,
    val streak_notification_opt_in: Boolean = false,
    val streak_sms_opt_in: Boolean = false,
    val timezone: String = "",
)
