/*
 * Holds app settings as one immutable value: email, notification and SMS opt-in flags for
 * conversations and streaks, plus goal and timezone as text.
 */
package valsalio.amooz.common_data.model

data class AppSettingsDto(
    val conversation_email_opt_in: Boolean?,
    val conversation_notification_opt_in: Boolean?,
    val conversation_sms_opt_in: Boolean?,
    val daily_goal_xp: String?,
    val streak_email_opt_in: Boolean?,
    val streak_notification_opt_in: Boolean?,
    val streak_sms_opt_in: Boolean?,
    val timezone: String?,
)
