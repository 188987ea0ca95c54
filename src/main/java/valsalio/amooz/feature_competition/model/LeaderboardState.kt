/*
 * Lists the two states a leaderboard can take; LeaderboardModel stores it as a nullable value.
 */
package valsalio.amooz.feature_competition.model

enum class LeaderboardState {
    OPEN, CLOSED
}
