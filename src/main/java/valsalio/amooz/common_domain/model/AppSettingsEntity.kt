/*
 * Holds app settings: email, notification and SMS opt-ins for conversation and streak, plus daily
 * XP goal (a string) and timezone, all nullable.
 */
package valsalio.amooz.common_domain.model

data class AppSettingsEntity(
    val conversation_email_opt_in: Boolean?,
    val conversation_notification_opt_in: Boolean?,
    val conversation_sms_opt_in: Boolean?,
    val daily_goal_xp: String?,
    val streak_email_opt_in: Boolean?,
    val streak_notification_opt_in: Boolean?,
    val streak_sms_opt_in: Boolean?,
    val timezone: String?,
)
