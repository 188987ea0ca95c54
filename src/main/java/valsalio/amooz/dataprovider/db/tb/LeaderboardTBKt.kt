/*
 * Converts LeaderboardTB rows, singly or as a list, into LeaderboardTable models with the same
 * field values.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.LeaderboardTable

/**
 * Keeps the list order, and an empty list gives an empty list.
 */
fun List<LeaderboardTB>.toLeaderboardTable(): List<LeaderboardTable> {
    return this.map { leaderboard ->
        leaderboard.toLeaderboardTable()
    }
}

fun LeaderboardTB.toLeaderboardTable(): LeaderboardTable {
    return LeaderboardTable(
        id = id,
        version = version,
        exp = exp,
        token = token,
        data_val = data_val,
        created_at = created_at
    )
}
