/*
 * Gives the two values a leaderboard's state field takes: OPEN or CLOSED.
 */
package valsalio.amooz.feature_competition_domain.model

enum class LeaderboardStateEntity {
    OPEN,
    CLOSED,
}
