/*
 * Immutable feature toggles that all default to true, so a no-argument instance enables
 * everything. Use copy() to change one.
 */
package valsalio.amooz.common_domain.model

data class GeneralSettingEntity(
    val answerQuestionEnabled: Boolean = true,
    val claimRewardEnabled: Boolean = true,
    val buildStreakEnabled: Boolean = true,
    val leagueProgressEnabled: Boolean = true,
    val shopPurchaseEnabled: Boolean = true,
    val exitWarningEnabled: Boolean = true
)
