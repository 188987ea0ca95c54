/*
 * Ranks a participant's league outcome, from top winner down to relegation.
 */
package valsalio.amooz.feature_competition.screen.result_league

enum class LevelInLeague {
    TopWinner,
    SecondTopWinner,
    KeepLeague,
    Relegation
}
