/*
 * Names the setting groups; AUDIO_FEEDBACK is GeneralSettingModel's default group.
 */
package valsalio.amooz.feature_settings.model.generalSetting

enum class GeneralSettingType{
    AUDIO_FEEDBACK,
    APP_EXIT
}
