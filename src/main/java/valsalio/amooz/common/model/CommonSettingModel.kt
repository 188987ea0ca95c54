/*
 * Holds on-off switches for app features and prompts, and every switch defaults to true when no
 * value is given.
 */
package valsalio.amooz.common.model

data class CommonSettingModel(
    val announceResult: Boolean = true,
    val answerQuestionEnabled: Boolean = true,
    val claimRewardEnabled: Boolean = true,
    val buildStreakEnabled: Boolean = true,
    val leagueProgressEnabled: Boolean = true,
    val shopPurchaseEnabled: Boolean = true,
    val exitWarningEnabled: Boolean = true,
)
