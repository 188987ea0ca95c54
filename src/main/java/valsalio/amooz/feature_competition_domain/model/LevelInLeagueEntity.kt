/*
 * Enum of four constants, where the trailing semicolon ends the constant list.
 */
package valsalio.amooz.feature_competition_domain.model

enum class LevelInLeagueEntity{
    TopWinner,
    SecondTopWinner,
    KeepLeague,
    Relegation,
    ;
}
