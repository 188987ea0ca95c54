/*
 * Defines the two user actions the league result screen can send.
 */
package valsalio.amooz.feature_competition.screen.result_league

sealed class LeagueResultUiAction {
    object GetRewards : LeagueResultUiAction()
    object Exit : LeagueResultUiAction()
}
