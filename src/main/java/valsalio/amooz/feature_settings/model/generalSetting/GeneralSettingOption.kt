/*
 * Names each individual toggle that a GeneralSettingOptions entry can refer to.
 */
package valsalio.amooz.feature_settings.model.generalSetting

enum class GeneralSettingOption {
    ANNOUNCE_RESULT,
    ANSWER_QUESTION,
    CLAIM_REWARD,
    BUILD_STREAK,
    LEAGUE_PROGRESS,
    SHOP_PURCHASE,
    EXIT_WARNING,
}
