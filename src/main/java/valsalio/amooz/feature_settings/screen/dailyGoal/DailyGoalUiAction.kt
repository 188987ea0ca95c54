/*
 * Closed set of one-off actions the daily goal screen emits.
 */
package valsalio.amooz.feature_settings.screen.dailyGoal

sealed class DailyGoalUiAction {
    data object OnNavigateToNotificationConsent : DailyGoalUiAction()
    data object OnExit : DailyGoalUiAction()
}
