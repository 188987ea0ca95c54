/*
 * Converts app settings between the data-layer DTO and the domain entity, copying the same eight
 * fields in each direction with their names unchanged. The two functions mirror each other, so a
 * field added to one class must be added to both mappers.
 */
package valsalio.amooz.common_data.mapper

import valsalio.amooz.common_data.model.AppSettingsDto
import valsalio.amooz.common_domain.model.AppSettingsEntity

fun AppSettingsDto.toAppSettingsEntity(): AppSettingsEntity {
    return AppSettingsEntity(
        conversation_email_opt_in = conversation_email_opt_in,
        conversation_notification_opt_in = conversation_notification_opt_in,
        conversation_sms_opt_in = conversation_sms_opt_in,
        daily_goal_xp = daily_goal_xp,
        streak_email_opt_in = streak_email_opt_in,
        streak_notification_opt_in = streak_notification_opt_in,
        streak_sms_opt_in = streak_sms_opt_in,
        timezone = timezone
    )
}

fun AppSettingsEntity.toAppSettingsDto(): AppSettingsDto {
    return AppSettingsDto(
        conversation_email_opt_in = conversation_email_opt_in,
        conversation_notification_opt_in = conversation_notification_opt_in,
        conversation_sms_opt_in = conversation_sms_opt_in,
        daily_goal_xp = daily_goal_xp,
        streak_email_opt_in = streak_email_opt_in,
        streak_notification_opt_in = streak_notification_opt_in,
        streak_sms_opt_in = streak_sms_opt_in,
        timezone = timezone
    )
}
