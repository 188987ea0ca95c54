/*
 * Lists each main settings entry as a singleton object; because the class is sealed, a when over
 * SettingType needs no else branch when all thirteen are covered.
 */
package valsalio.amooz.feature_settings.model.main

internal sealed class SettingType {
    object AboutUs : SettingType()
    object Introduce : SettingType()
    object Comment : SettingType()
    object Communication : SettingType()
    object Report : SettingType()
    object SendLog : SettingType()
    object Appearance : SettingType()
    object Store : SettingType()
    object NotificationAndReminders : SettingType()
    object ClearCache : SettingType()
    object DailyGoal : SettingType()
    object General : SettingType()
    object SignOut : SettingType()
}
