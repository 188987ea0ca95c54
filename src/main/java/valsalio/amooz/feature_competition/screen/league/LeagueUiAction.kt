/*
 * One-off league screen events: show a snackbar with its data, or show the league results.
 */
package valsalio.amooz.feature_competition.screen.league

import valsalio.amooz.common.component.SnackBarData

sealed class LeagueUiAction {
    data class ShowSnackBar(val data: SnackBarData) : LeagueUiAction()
    data object ShowLeagueResult : LeagueUiAction()
}
