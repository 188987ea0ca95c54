/*
 * Pairs an option kind with an optional label and a mutable active flag.
 */
package valsalio.amooz.feature_settings.model.generalSetting

data class GeneralSettingOptions(
    val item: String? = null,
    var active: Boolean = true,
    val type: GeneralSettingOption,
)
