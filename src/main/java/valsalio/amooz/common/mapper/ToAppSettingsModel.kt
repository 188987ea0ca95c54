/*
 * Converts app settings between the domain entity and the UI model in both directions, filling
 * nulls with defaults. A round trip therefore turns null opt-in flags into false and a null
 * timezone into "".
 */
package valsalio.amooz.common.mapper

import valsalio.amooz.common.model.AppSettingsModel
import valsalio.amooz.common_domain.model.AppSettingsEntity

fun AppSettingsEntity.toAppSettingsModel() = AppSettingsModel(
    conversation_email_opt_in ?: false,
    conversation_notification_opt_in ?: false,
    conversation_sms_opt_in ?: false,
    daily_goal_xp,
    streak_email_opt_in ?: false,
    streak_notification_opt_in ?: false,
    streak_sms_opt_in ?: false,
    timezone ?: ""
)

/**
 * A null daily_goal_xp is sent as the string "10". Every other field is passed through unchanged.
 */
fun AppSettingsModel.toAppSettingsEntity() = AppSettingsEntity(
    conversation_email_opt_in,
    conversation_notification_opt_in,
    conversation_sms_opt_in,
    daily_goal_xp ?: "10",
    streak_email_opt_in,
    streak_notification_opt_in,
    streak_sms_opt_in,
    timezone
)
